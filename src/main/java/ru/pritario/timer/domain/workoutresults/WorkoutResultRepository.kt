/*
 * Declares persistence operations for workout results in domain-model terms, hiding the stored DTO
 * form.
 */
package ru.pritario.timer.domain.workoutresults

interface WorkoutResultRepository {

    val all: List<TimerResultModel>

    fun saveWorkoutResult(item: TimerResultModel)

    fun deleteById(id: String)

    fun findById(id: String): TimerResultModel?

    fun getFeedStatistic(x1: Long = 0, x2: Long = 0): FeedStatisticDto
}
