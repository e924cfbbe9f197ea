/*
 * Receives a row's position when its copy or delete button is tapped.
 */
package ru.pritario.timer.presentation.ui.workouteditor.adapter

interface WorkoutItemMenuListener {
    fun onRemove(position: Int)
    fun onDuplicate(position: Int)
}
