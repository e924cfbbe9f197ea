/*
 * Groups a week's days with its number, its duration and a selected day index that defaults to -1.
 */
package ru.pritario.timer.presentation.ui.program.model

data class WeekVO(
    val number: Int,
    val duration: Int,
    var selectedDayIndex: Int = -1,
    val days: List<ProgramDayVO>,
)
