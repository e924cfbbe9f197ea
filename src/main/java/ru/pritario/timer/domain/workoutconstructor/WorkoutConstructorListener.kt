/*
 * Callback interface through which a listener receives an Event value.
 */
package ru.pritario.timer.domain.workoutconstructor

interface WorkoutConstructorListener {
    fun onEventNotify(event: Event)
}
