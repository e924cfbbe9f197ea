package ru.pritario.timer.domain.eventbus

/**
 * Each event is a singleton object, so it carries no data.
 */
object Events {
    // Workout изменен
    object OnWorkoutChangedEvent

    // пользователь открыл программу с workout
    object OnWorkoutProgramOpenEvent

    object OnLabelsChangedEvent

    object OnUpdateSoundSettings
}
