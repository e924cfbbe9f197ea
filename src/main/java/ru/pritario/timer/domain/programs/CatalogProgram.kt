/*
 * A catalog entry that pairs program info with progress and reports completion as an integer
 * percent.
 */
package ru.pritario.timer.domain.programs

import ru.pritario.core.common.model.ProgramInfo

data class CatalogProgram(
    val info: ProgramInfo,
    val isOpen: Boolean = false,
    val progress: ProgramProgress,
) {
    fun progressPercent(): Int {
        // Integer division truncates: day index 3 of a duration of 7 gives 300 / 7 = 42.
        return progress.currentDayIndex * 100 / info.duration
    }
}
