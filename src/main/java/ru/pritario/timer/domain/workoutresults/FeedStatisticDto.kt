/*
 * Immutable holder of a count, a duration in seconds and total calories.
 */
package ru.pritario.timer.domain.workoutresults

class FeedStatisticDto(val count: Int, val durationSec: Int, val totalCalories: Int)
