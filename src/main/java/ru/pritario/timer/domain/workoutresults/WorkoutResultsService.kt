package ru.pritario.timer.domain.workoutresults

import java.util.Calendar

/**
 * Same results as the repository, plus derived totals. getTotalTime and the statistics read
 * totalSec, not millis.
 */
interface WorkoutResultsService {

    /**
     * Get all workout results
     */
    fun getWorkoutFeed(): List<TimerResultModel>

    /**
     * Save workout result
     * @param item The result of workout
     */
    fun saveWorkoutResult(item: TimerResultModel)

    /**
     * Delete workout result by [id]
     */
    fun deleteById(id: String)

    /**
     * Get total time of all workouts
     */
    fun getTotalTime(): Int

    /**
     * Get workout result by [id]
     */
    fun getWorkoutResult(id: String): TimerResultModel?

    /**
     * Get feed statistic for workouts on this day
     */
    fun getStatisticsByThisDay(): FeedStatisticDto

    /**
     * Get workout results summary by month of [calendar]
     */
    fun getSummaryByMonth(calendar: Calendar): WorkoutSummary

    /**
     * Save new workout result
     */
    suspend fun saveNewResult(item: TimerResultModel)

    /**
     * Has no members, so only its single shared instance carries meaning.
     */
    object UpdateWorkoutsResults
}
