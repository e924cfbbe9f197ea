/*
 * Event kinds sent to listeners; UPDATED is the only one.
 */
package ru.pritario.timer.domain.workoutconstructor

enum class Event {
    UPDATED
}
