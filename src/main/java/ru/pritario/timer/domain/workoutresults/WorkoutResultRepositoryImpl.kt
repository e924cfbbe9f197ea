/*
 * Implements the repository over a generic Dao of DTOs, converting each result with
 * WorkoutResultConverter on the way in and on the way out.
 */
package ru.pritario.timer.domain.workoutresults

import ru.pritario.timer.data.db.dao.Dao
import ru.pritario.timer.data.db.model.TimerResultModelDto

class WorkoutResultRepositoryImpl(
    private val workoutResultDao: Dao<TimerResultModelDto>
): WorkoutResultRepository {

    override val all: List<TimerResultModel>
        get() = workoutResultDao.getAll().map(WorkoutResultConverter.toModel())

    override fun saveWorkoutResult(item: TimerResultModel) = workoutResultDao
        .saveOrUpdate(WorkoutResultConverter.toEntity()(item))

    override fun deleteById(id: String) = workoutResultDao.deleteById(id)

    override fun findById(id: String): TimerResultModel? =
        workoutResultDao.findById(id)?.run(WorkoutResultConverter.toModel())

    /**
     * Zero means no bound: with only x2 set, results with millis above x2 match; with only x1 set,
     * those below x1; with both set, those between them; with neither, every stored result. For
     * example, x1 = 0 and x2 = 1000 counts only results whose millis exceed 1000.
     */
    override fun getFeedStatistic(x1: Long, x2: Long): FeedStatisticDto {
        val found = workoutResultDao.find { query ->

            when {
                x1 == 0L && x2 != 0L -> query.greaterThan("millis", x2)
                x2 == 0L && x1 != 0L -> query.lessThan("millis", x1)
                x1 != 0L && x2 != 0L -> query.between("millis", x1, x2)
                else -> query
            }
        }
        val workoutsCount = found.size
        val totalTime = found.sumOf { it.totalSec }
        val calories = found.sumOf { it.calories }
        return FeedStatisticDto(workoutsCount, totalTime, calories)
    }
}
