/*
 * A full program with its list of days, where the progress's currentDayIndex picks the current day
 * and decides whether the program is finished.
 */
package ru.pritario.timer.domain.programs

import ru.pritario.core.common.model.ProgramDay
import ru.pritario.core.common.model.ProgramInfo

data class Program(
    val info: ProgramInfo,
    val isOpen: Boolean = false,
    val progress: ProgramProgress,
    val days: List<ProgramDay>,
) {

    fun isDone(): Boolean {
        // Done once the index reaches the duration, for example index 10 of 10.
        return progress.currentDayIndex >= info.duration
    }

    fun day(): ProgramDay {
        // Valid only while the index is within the days list.
        return days[progress.currentDayIndex]
    }
}
