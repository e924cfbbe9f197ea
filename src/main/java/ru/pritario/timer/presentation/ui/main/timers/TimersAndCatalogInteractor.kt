/*
 * Builds one mixed list of items inside a single async block. It can first refresh catalog
 * progress, then reads the catalog, the programs in progress and the user's workouts. It returns
 * them in a fixed order: the day's statistic, the catalog without in-progress programs, each
 * in-progress program, and then the workouts.
 */
package ru.pritario.timer.presentation.ui.main.timers

import javax.inject.Inject

import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.domain.workout.WorkoutService
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.presentation.base.CoroutineInteractor
import ru.pritario.timer.presentation.base.async.Async
import ru.pritario.timer.presentation.ui.main.vo.CatalogVO
import ru.pritario.timer.presentation.ui.main.vo.MyWorkoutsVO

class TimersAndCatalogInteractor @Inject constructor(
    private val programService: ProgramService,
    private val workoutResultsService: WorkoutResultsService,
    private val workoutService: WorkoutService
) : CoroutineInteractor {
    fun getItems(withActualizeProgress: Boolean = false): Async<List<Any>> {
        return async {
            if (withActualizeProgress) {
                // This runs before the reads below, so any progress it updates is already in place
                // when they run.
                programService.updateCatalogProgressByDate()
            }

            val catalog = programService.getCatalog()
            val programsInProgress = programService.getProgramsInProgress()
            val myWorkouts = workoutService.getWorkouts()

            // The list is typed Any because its items are of unrelated types, so callers must
            // check the type of each item.
            val items = mutableListOf<Any>()
            items.add(StatisticVO(statisticDto = workoutResultsService.getStatisticsByThisDay()))
            // Catalog without the programs that are already in progress
            items.add(CatalogVO(catalog.filterNot { programsInProgress.any { program -> program.info.programId == it.info.programId } }))
            // Each in-progress program is added as its own item, not wrapped. An empty list adds
            // nothing.
            items.addAll(programsInProgress.takeIf { it.isNotEmpty() } ?: emptyList())
            items.add(MyWorkoutsVO(myWorkouts))

            return@async items
        }
    }
}
