/*
 * Drives a workout timer. Views are bound and unbound by id, a TimerDataModel is set together with
 * a program id, and the play, pause, next, back, stop and finish calls steer it. getActionState
 * reports the current action state.
 */
package ru.pritario.timer.domain.workoutrunner

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.timer.model.TimerActionState

interface TimerLogic {
    var timerModel: TimerDataModel?

    fun bindView(id: String, timerView: TimerView)

    fun unbindView(id: String)

    fun unbindAllView()

    fun setTimer(timer: TimerDataModel, programId: String)

    fun onPlay()

    fun onPlayDelay()

    fun onPause()

    fun onNext()

    fun onBack()

    fun onStop()

    fun onFinish()

    fun getActionState(): TimerActionState
}
