/*
 * Holds a workout count and the total seconds returned by getSummaryByMonth.
 */
package ru.pritario.timer.domain.workoutresults

class WorkoutSummary(val count: Int, val totalTime: Int)
