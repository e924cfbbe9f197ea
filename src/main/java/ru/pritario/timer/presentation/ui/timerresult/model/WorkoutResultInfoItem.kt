/*
 * Wraps a single TimerResultState in a data class compared by that state.
 */
package ru.pritario.timer.presentation.ui.timerresult.model

import ru.pritario.timer.presentation.ui.timerresult.WorkoutResultViewModel

data class WorkoutResultInfoItem(
        val result: WorkoutResultViewModel.TimerResultState
)
