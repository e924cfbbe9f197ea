/*
 * Holds a list of workouts as one value whose equality compares list contents.
 */
package ru.pritario.timer.presentation.ui.main.vo

import ru.pritario.timer.domain.model.Workout

data class MyWorkoutsVO(
        val workouts: List<Workout>
)
