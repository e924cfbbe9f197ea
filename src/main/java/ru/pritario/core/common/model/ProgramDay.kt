/*
 * One day of a program; a day with no timers counts as a rest day.
 */
package ru.pritario.core.common.model

data class ProgramDay (
    var description: String = "",
    var img: String = "",
    val timers: MutableList<TimerDataModel> = ArrayList(),
) {
    val isRestDay: Boolean get() = timers.isEmpty()
}
