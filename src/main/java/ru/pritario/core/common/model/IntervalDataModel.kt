/*
 * A timer step for one exercise, whose duration() wraps its duration with the flag set to true.
 */
package ru.pritario.core.common.model

data class IntervalDataModel(var exercise: Exercise, var duration: Int, var color: String) :
    TimerChild {

    override fun duration(): TimerDuration {
        return TimerDuration(duration, true)
    }
}
