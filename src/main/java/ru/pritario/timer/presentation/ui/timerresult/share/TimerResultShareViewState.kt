/*
 * Stands between a presenter and its attached TimerResultShareView instances. Each interface call
 * wraps its arguments in a command, hands it to the command queue and forwards the call to every
 * attached view. The queue's strategy keeps, replaces or drops the command, so the state can
 * replay it to views that attach later. Each inner command class pairs a tag and a strategy with
 * an apply method that repeats the original call on a given view.
 */
package ru.pritario.timer.presentation.ui.timerresult.share

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import java.io.File
import ru.pritario.timer.domain.achive.Achive

class `TimerResultShareView$$State` : MvpViewState<TimerResultShareView>(), TimerResultShareView {
    override fun runShare(file: File) {
        // The command is queued before the attached views are checked, so calls made while no view
        // is attached are still recorded for replay.
        this.RunShareCommand(file)
            .also {
                mViewCommands.beforeApply(it)
                // With no attached view the method returns before afterApply, so the strategy's
                // post-delivery cleanup does not run; a one-execution command, for instance, stays
                // queued until a view attaches.
                if (mViews == null || mViews.isEmpty()) {
                    return@also
                }
                mViews.forEach { view -> view.runShare(file) }
                // afterApply runs only after every attached view has received the call.
                mViewCommands.afterApply(it)
            }
    }

    override fun showImage(file: File) {
        this.ShowImageCommand(file)
            .also {
                mViewCommands.beforeApply(it)
                if (mViews == null || mViews.isEmpty()) {
                    return@also
                }
                mViews.forEach { view -> view.showImage(file) }
                mViewCommands.afterApply(it)
            }
    }

    override fun showError(message: String) {
        this.ShowErrorCommand(message)
            .also {
                mViewCommands.beforeApply(it)
                if (mViews == null || mViews.isEmpty()) {
                    return@also
                }
                mViews.forEach { view -> view.showError(message) }
                mViewCommands.afterApply(it)
            }
    }

    override fun startLoading() {
        this.StartLoadingCommand()
            .also {
                mViewCommands.beforeApply(it)
                if (mViews == null || mViews.isEmpty()) {
                    return@also
                }
                mViews.forEach { view -> view.startLoading() }
                mViewCommands.afterApply(it)
            }
    }

    override fun finishLoading() {
        this.FinishLoadingCommand()
            .also {
                mViewCommands.beforeApply(it)
                if (mViews == null || mViews.isEmpty()) {
                    return@also
                }
                mViews.forEach { view -> view.finishLoading() }
                mViewCommands.afterApply(it)
            }
    }

    override fun showAchive(achive: Achive?) {
        this.ShowAchiveCommand(achive)
            .also {
                mViewCommands.beforeApply(it)
                if (mViews == null || mViews.isEmpty()) {
                    return@also
                }
                mViews.forEach { view -> view.showAchive(achive) }
                mViewCommands.afterApply(it)
            }
    }

    /**
     * Uses AddToEndStrategy, so every share request is appended and all of them are replayed to a
     * newly attached view.
     */
    inner class RunShareCommand(
        val file: File
    ) : ViewCommand<TimerResultShareView>(
        "runShare",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: TimerResultShareView) {
            view.runShare(file)
        }
    }

    inner class ShowImageCommand(
        val file: File
    ) : ViewCommand<TimerResultShareView>(
        "showImage",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: TimerResultShareView) {
            view.showImage(file)
        }
    }

    /**
     * With the one-execution strategy the error is removed after it reaches a view once, so it is
     * not shown again when a view reattaches.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<TimerResultShareView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TimerResultShareView) {
            view.showError(message)
        }
    }

    /**
     * Shares the "loading" tag with FinishLoadingCommand, and under AddToEndSingleStrategy the
     * newer of the two replaces the older: start followed by finish leaves only finish in the
     * queue.
     */
    inner class StartLoadingCommand : ViewCommand<TimerResultShareView>(
        "loading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TimerResultShareView) {
            view.startLoading()
        }
    }

    inner class FinishLoadingCommand : ViewCommand<TimerResultShareView>(
        "loading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TimerResultShareView) {
            view.finishLoading()
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so an achievement reaches only the views attached
     * at the moment of the call.
     */
    inner class ShowAchiveCommand(
        val achive: Achive?
    ) : ViewCommand<TimerResultShareView>(
        "showAchive",
        SkipStrategy::class.java
    ) {
        override fun apply(view: TimerResultShareView) {
            view.showAchive(achive)
        }
    }
}
