/*
 * Describes one program day: its index, description, timers, image, its own progress and the whole
 * program's progress.
 */
package ru.pritario.timer.presentation.ui.program.model

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.programs.ProgramProgress

data class ProgramDayVO(
    val dayIndex: Int,
    val description: String,
    val timers: List<TimerDataModel> = ArrayList(),
    val img: String = "",
    val progress: DayProgress,
    val programProgress: ProgramProgress,
) {
    /**
     * A day with no timers counts as a rest day, as it does with the default empty list.
     */
    fun isRestDay() =
        timers.isEmpty()

    enum class DayState {
        TODO, PROGRESS, COMPLETE, LOCKED
    }

    data class DayProgress(
        var state: DayState = DayState.TODO,
        var doneTimers: Int,
    )
}
