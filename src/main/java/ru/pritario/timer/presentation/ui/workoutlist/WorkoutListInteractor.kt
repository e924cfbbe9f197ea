/*
 * Builds the workout list screen's data: an optional label header followed by workouts, ordered by
 * a sort mode stored through spProvider and filtered by the selected label ids. sortChange writes
 * that mode and the private sorted extension reads it on each load, so a change applies from the
 * next getWorkoutList call. backupWorkouts passes every workout and label, unfiltered, to the
 * backup service.
 */
package ru.pritario.timer.presentation.ui.workoutlist

import javax.inject.Inject

import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.backup.BackupService
import ru.pritario.timer.domain.label.LabelService
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.domain.workout.WorkoutService
import ru.pritario.timer.presentation.base.BaseInteractor
import ru.pritario.timer.presentation.ui.workoutlist.adpater.WorkoutsHeader

import rx.Single

class WorkoutListInteractor
@Inject
constructor(
    private val workoutService: WorkoutService,
    private val backupService: BackupService,
    private val labelService: LabelService,
    private val spProvider: SPProvider,
) : BaseInteractor() {

    companion object {
        const val SORT_BY_DATE = -1
        const val SORT_BY_NAME = 1
    }

    fun getWorkoutList(selectedLabels: Set<String>): Single<List<Any>> {
        return load {
            // Because sortedBy is stable, the header labels end up ordered by lowercase name, and
            // the earlier usage-count ordering only breaks ties between equal names. If no label
            // is used by any workout, no header item is added.
            val workouts = workoutService.getWorkouts().sorted()
            // Header lists only the labels used by at least one workout
            val headerItem = labelService.getAll()
                .filter { workouts.any { workout -> workout.labels.contains(it) } }
                .sortedByDescending { label -> workouts.filter { it.labels.contains(label) }.size }
                .sortedBy { it.name.lowercase() }
                .takeIf { it.isNotEmpty() }
                ?.let { listOf(WorkoutsHeader(it, selectedLabels)) }
                ?: emptyList()

            // With no label selected every workout is shown
            headerItem + workouts.filter { selectedLabels.isEmpty() || selectedLabels.any { id -> it.labels.any { label -> label.id == id } } }
        }
    }

    fun sortChange(sort: Int) {
        spProvider.setInt("timer_sorting", sort)
    }

    private fun List<Workout>.sorted(): List<Workout> {
        // With nothing stored, the mode defaults to SORT_BY_DATE, which only reverses the order
        // the service returns. Any other stored value, not just SORT_BY_NAME, sorts by lowercase
        // name.
        return when (spProvider.getInt("timer_sorting", SORT_BY_DATE)) {
            SORT_BY_DATE -> reversed()
            else -> sortedBy { it.name.lowercase() }
        }
    }

    fun backupWorkouts(): Single<Unit> {
        return load {
            backupService.saveBackupFile(
                workoutService.getWorkouts(),
                labelService.getAll()
            )
        }
    }
}
