/*
 * Per-exercise tally of repetitions and seconds, both mutable so they can grow in place.
 */
package ru.pritario.timer.domain.workoutresults

data class TimerResultItemModel(val name: String, var count: Int, var duration: Int)
