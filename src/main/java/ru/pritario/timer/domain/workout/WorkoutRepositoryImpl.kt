/*
 * Keeps workouts, their timers and their labels in three DAOs. It rebuilds a Workout by resolving
 * each stored timer and label id through the other DAOs.
 */
package ru.pritario.timer.domain.workout

import ru.pritario.core.infrastructure.identifier.IdentifierGenerator
import ru.pritario.timer.data.db.dao.Dao
import ru.pritario.timer.data.db.model.LabelEntity
import ru.pritario.timer.data.db.model.WorkoutEntity
import ru.pritario.timer.domain.dep.DBTimerIntervalModel
import ru.pritario.timer.domain.label.LabelEntityConverter
import ru.pritario.timer.domain.model.Workout

class WorkoutRepositoryImpl(
    private val workoutDao: Dao<WorkoutEntity>,
    private val labelDao: Dao<LabelEntity>,
    private val timerDao: Dao<DBTimerIntervalModel>
) : WorkoutRepository {
    /**
     * Each timer and label id costs one DAO lookup per workout, and ids that no longer resolve
     * drop out of the result.
     */
    override fun getWorkouts(): List<Workout> =
        workoutDao.getAll().map(WorkoutEntityConverter.toModel(
            {
                timerDao.findById(it)?.let { tm ->
                    TimerEntityConverter.toModel(tm)
                }
            },
            {
                labelDao.findById(it)?.let { lm ->
                    LabelEntityConverter.toModel(lm)
                }
            }
        ))

    override fun findWorkoutById(id: String): Workout? {
        val converter = WorkoutEntityConverter.toModel(
            {
                timerDao.findById(it)?.let { tm ->
                    TimerEntityConverter.toModel(tm)
                }
            },
            {
                labelDao.findById(it)?.let { lm ->
                    LabelEntityConverter.toModel(lm)
                }
            }
        )
        // Returns null when no workout has this id.
        val found: WorkoutEntity? = workoutDao.findById(id)
        return found?.let { converter(it) }
    }

    override fun saveWorkout(workout: Workout) {
        // A timer without an id gets one here, so the workout references the id it is stored under.
        val timers = workout.timers.map { if (it.id.isNullOrEmpty()) it.copy(id = IdentifierGenerator.generateId()) else it }
        // The workout entity is saved before the timers. The timers go in one call each, not in a
        // shared transaction.
        workoutDao.saveOrUpdate(WorkoutEntityConverter.toEntity()(workout.copy(timers = timers)))
        timers.map(TimerEntityConverter.toEntity).forEach {
            timerDao.saveOrUpdate(it)
        }
    }

    override fun delete(id: String) {
        // The workout is read before it is deleted, since its timerIds are needed to remove its
        // timers. Labels are left in place.
        workoutDao.findById(id)?.let { w ->
            w.timerIds.forEach {
                timerDao.deleteById(it)
            }
        }
        workoutDao.deleteById(id)
    }
}
