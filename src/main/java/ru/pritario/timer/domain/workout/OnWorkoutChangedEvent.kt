/*
 * A member-less singleton, usable as a marker for a workout-change event.
 */
package ru.pritario.timer.domain.workout

object OnWorkoutChangedEvent
