/*
 * Callbacks through which the timer logic pushes its progress to a display: countdown, current and
 * next exercise, set lap, total time, journal, route, heart rate, state changes and the final
 * result. The timer logic calls them for every bound view, on ticks, on moves between intervals
 * and when a view is bound.
 */
package ru.pritario.timer.domain.workoutrunner

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.timer.domain.location.RouteTrack
import ru.pritario.timer.domain.workoutresults.TimerResultIntervalModel
import ru.pritario.timer.domain.workoutresults.TimerResultModel

interface TimerView {
    fun onDelaySec(sec: Int)
    fun onCoordinatesUpdate(routeTrack: RouteTrack)

    fun onInterval(sec: Int, item: IntervalDataModel)
    fun onNumeric(items: List<NumericChildDataModel>)
    /**
     * Has an empty default body, so implementers may ignore it; null means there is no next
     * exercise.
     */
    fun onNextViewExercise(timerChild: TimerChild?) {}

    fun onJournalUpdate(
        intervals: List<TimerResultIntervalModel>,
        next: List<TimerChild>,
        current: TimerChild
    )

    /**
     * The lap number comes from TimerHelper.getCurrentLapInSet, and lapCount is the set's total
     * number of laps.
     */
    fun onSet(name: String, lap: Int, lapCount: Int)
    fun onSetEmpty()

    fun onTotalTime(sec: Int)

    /**
     * Called after the result has been saved and before the finish callback; the same object is
     * reset afterwards.
     */
    fun onFinish(result: TimerResultModel)
    fun onChangeState(actionState: TimerActionState)
    fun onUpdateHR(hr: Int)
}
