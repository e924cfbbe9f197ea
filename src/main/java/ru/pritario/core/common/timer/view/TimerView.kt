/*
 * Callbacks through which a timer pushes its progress to a screen: the current set and lap, action
 * state, elapsed seconds, the interval or numeric items, delay, heart rate and final result.
 */
package ru.pritario.core.common.timer.view

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.core.common.timerresult.model.TimerResultModel

interface TimerView {
    fun onSet(name: String, lap: Int, lapCount: Int)
    fun onSetEmpty()
    fun onChangeState(actionState: TimerActionState)
    fun onTotalTime(sec: Int)
    fun onInterval(sec: Int, item: IntervalDataModel)
    fun onNumeric(items: List<NumericChildDataModel>)
    fun onFinish(result: TimerResultModel)
    fun onDelaySec(sec: Int)
    fun onUpdateHR(hr: Int)
    /**
     * Has an empty default body, so implementers may leave it out.
     */
    fun onNextViewExercise(timerChild: TimerChild?) {}
}
