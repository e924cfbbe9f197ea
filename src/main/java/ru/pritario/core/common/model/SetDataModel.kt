/*
 * A timer set that repeats its items for several laps.
 */
package ru.pritario.core.common.model

data class SetDataModel(
    var name: String,
    var rest: Int,
    var laps: Int,
    val items: List<TimerChild>
) : TimerChild {
    /**
     * Rest comes only between laps: items of 60 s, laps 3, rest 10 give 180 + 20 = 200 s.
     */
    override fun duration(): TimerDuration {
        return items.sumByDuration { it.duration() }.times(laps).plus(
            TimerDuration(sec = rest * (laps - 1), isCounted = true)
        )
    }
}
