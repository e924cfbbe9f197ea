/*
 * Implements TimerResultView as a Moxy view state. Each call wraps its arguments in a command,
 * records it in mViewCommands, then forwards it to every attached view. With no view attached, the
 * call only records the command. The queue replays it when a view attaches, so the screen is
 * rebuilt after recreation.
 */
package ru.pritario.timer.presentation.ui.timerresult

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import ru.pritario.core.common.timerresult.model.TimerResultModel

class `TimerResultView$$State` : MvpViewState<TimerResultView>(), TimerResultView {

    override fun showTimerResult(model: TimerResultModel) {
        val command = ShowTimerResultCommand(model)
        // Recording comes first so the command survives even when the early return below skips
        // delivery.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTimerResult(model)
        }

        mViewCommands.afterApply(command)
    }

    override fun setResultOK() {
        val command = SetResultOKCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setResultOK()
        }

        mViewCommands.afterApply(command)
    }

    override fun showNewChartView(hrValues: List<Int>, avg: Int) {
        val command = ShowNewChartViewCommand(hrValues, avg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showNewChartView(hrValues, avg)
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePhoto() {
        val command = HidePhotoCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePhoto()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPhoto(path: String) {
        val command = ShowPhotoCommand(path)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPhoto(path)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every command uses AddToEndSingleStrategy keyed by its own class, so the queue keeps only
     * the latest call of each kind. For example, two showTimerResult calls leave just the second
     * model.
     */
    inner class ShowTimerResultCommand(val result: TimerResultModel) : ViewCommand<TimerResultView>("showTimerResult", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TimerResultView) {
            view.showTimerResult(result)
        }
    }

    /**
     * setResultOK stays queued as well, so a view attached later receives it again.
     */
    inner class SetResultOKCommand : ViewCommand<TimerResultView>("setResultOK", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TimerResultView) {
            view.setResultOK()
        }
    }

    inner class ShowNewChartViewCommand(val hrValues: List<Int>,val avg: Int) : ViewCommand<TimerResultView>("showNewChartView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TimerResultView) {
            view.showNewChartView(hrValues, avg)
        }
    }

    /**
     * hidePhoto and showPhoto are separate commands, so both can stay queued. They replay in queue
     * order, and the later one decides whether the photo is shown.
     */
    inner class HidePhotoCommand : ViewCommand<TimerResultView>("hidePhoto", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TimerResultView) {
            view.hidePhoto()
        }
    }

    inner class ShowPhotoCommand(val path: String) : ViewCommand<TimerResultView>("showPhoto", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TimerResultView) {
            view.showPhoto(path)
        }
    }
}
