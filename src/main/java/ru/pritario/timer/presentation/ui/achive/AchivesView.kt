/*
 * Contract the presenter uses to display achievements.
 */
package ru.pritario.timer.presentation.ui.achive

import com.arellomobile.mvp.MvpView

import ru.pritario.timer.domain.achive.Achive

interface AchivesView : MvpView {
    fun showAchives(achives: List<Achive>)
}
