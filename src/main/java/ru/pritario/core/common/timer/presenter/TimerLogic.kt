/*
 * Contract for controlling a workout timer: views are bound by id, setTimer loads a
 * TimerDataModel, and the on* methods start, pause, count down, step through or end the run.
 */
package ru.pritario.core.common.timer.presenter

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.core.common.timer.view.TimerView

interface TimerLogic {
    fun bindView(id: String, timerView: TimerView)
    fun unbindView(id: String)
    fun unbindAllView()

    fun setTimer(timer: TimerDataModel)


    fun getActionState(): TimerActionState

    var timerModel: TimerDataModel?

    fun onPlay()
    fun onStop()
    fun onFinish()
    fun onPause()
    fun onPlayDelay()
    fun onNext()
    fun onBack()
}
