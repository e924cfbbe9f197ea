/*
 * Records each showAchives call as a command and forwards it to every attached view. With
 * AddToEndStrategy the command stays queued, so views that attach later receive it again through
 * apply.
 */
package ru.pritario.timer.presentation.ui.achive

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import ru.pritario.timer.domain.achive.Achive

class `AchivesView$$State` : MvpViewState<AchivesView>(), AchivesView {

    override fun showAchives(achives: List<Achive>) {
        val currentState = ShowAchivesCommand(achives)
        mViewCommands.beforeApply(currentState)

        // With no attached view the call stops here, after the command has already been queued.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAchives(achives)
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ShowAchivesCommand(val achives: List<Achive>) : ViewCommand<AchivesView>(
        "showAchives",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: AchivesView) {
            view.showAchives(achives)
        }
    }
}
