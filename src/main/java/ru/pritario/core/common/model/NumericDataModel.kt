/*
 * A list of counted exercises whose duration() is always zero with the flag set to false.
 */
package ru.pritario.core.common.model

data class NumericDataModel(val list: List<NumericChildDataModel>) : TimerChild {
    override fun duration(): TimerDuration {
        return TimerDuration(0, false)
    }
}
