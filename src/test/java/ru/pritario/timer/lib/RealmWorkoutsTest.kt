/*
 * Exercises the workout repository from RepositoryModule against Realm. It saves, overwrites by
 * id, finds, lists, deletes, and queries the stored WorkoutEntity rows directly through RealmDao.
 * Each workout built by workout() has one timer whose id is the workout id plus "-t". That makes
 * the entity's timerIds predictable.
 */
package ru.pritario.timer.lib

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.AppTest
import ru.pritario.timer.data.db.dao.RealmDao
import ru.pritario.timer.data.db.model.WorkoutEntity
import ru.pritario.timer.di.module.RepositoryModule
import ru.pritario.timer.domain.model.Workout

class RealmWorkoutsTest : AppTest() {

    private fun workout(id: String, name: String) = Workout(
        id, name,
        listOf(TimerDataModel("$id-t", name, listOf(
            SetDataModel("Round", 10, 2, listOf(IntervalDataModel(Exercise("Squat"), 30, "#FF4CAF50")))
        ))),
        emptyList(), "desc $name"
    )

    @Test
    fun workoutsAreSavedFoundQueriedAndDeleted() {
        val repository = RepositoryModule().providerTimerRepository()
        val legs = workout("w1", "Legs")
        val arms = workout("w2", "Arms")

        repository.saveWorkout(legs)
        repository.saveWorkout(arms)
        // Saving an existing id replaces the stored workout. The lookups below find the changed
        // description and still only two names.
        repository.saveWorkout(legs.copy(description = "changed"))

        assertEquals(legs.copy(description = "changed"), repository.findWorkoutById("w1"))
        assertEquals(setOf("Legs", "Arms"), repository.getWorkouts().map { it.name }.toSet())
        // Queries the stored entities by their name field to check the persisted form rather than
        // the mapped model.
        val byName = RealmDao(WorkoutEntity::class.java).find { it.equalTo("name", "Arms") }
        assertEquals(listOf("w2"), byName.map { it.id })
        // The entity keeps the ids of its timers, here the single "w2-t".
        assertEquals(listOf("w2-t"), byName.single().timerIds.toList())

        repository.delete("w1")
        assertNull(repository.findWorkoutById("w1"))
        // After the delete only arms remains, and it still equals the saved workout, timers
        // included.
        assertEquals(listOf(arms), repository.getWorkouts())
    }

    @Test
    fun aTimerSavedWithoutAnIdStaysOnItsWorkout() {
        val repository = RepositoryModule().providerTimerRepository()
        val core = workout("w3", "Core")

        // Every timer id is blank. The timer must still be stored and linked back to its workout,
        // as the name check shows.
        repository.saveWorkout(core.copy(timers = core.timers.map { it.copy(id = "") }))

        assertEquals(listOf("Core"), repository.findWorkoutById("w3")!!.timers.map { it.name })
    }
}
