/*
 * Drives WorkoutConstructorStore with actions run to completion through runBlocking and checks the
 * resulting TimerDataModel. A path is a list of indexes leading from the top-level items into
 * nested SetDataModel lists, and an empty path names the top list. The start fixture holds run at
 * index 0 and the Round set at index 1, which holds inner at index 0.
 */
package ru.pritario.timer.workouts

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.AppTest
import ru.pritario.timer.domain.workoutconstructor.Action
import ru.pritario.timer.domain.workoutconstructor.AddChildAction
import ru.pritario.timer.domain.workoutconstructor.RemoveChildAction
import ru.pritario.timer.domain.workoutconstructor.SetChildAction
import ru.pritario.timer.domain.workoutconstructor.SetWorkoutAction
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore
import ru.pritario.timer.infrastructure.coroutines.dispatchers.DefaultCoroutinesDispatcher

class WorkoutConstructorStoreTest : AppTest() {

    private val store = WorkoutConstructorStore(DefaultCoroutinesDispatcher())
    private fun act(action: Action) = runBlocking { store.setAction(action) }

    private val run = IntervalDataModel(Exercise("Run"), 2, "#FF4CAF50")
    private val jump = IntervalDataModel(Exercise("Jump"), 1, "#FFF44336")
    private val reps = NumericDataModel(emptyList())
    private val inner = SetDataModel("Inner", 0, 2, emptyList())
    private val start = TimerDataModel("t", "W", listOf(run, SetDataModel("Round", 5, 3, listOf(inner))))

    @Test
    fun addSetAndRemoveChangeOnlyTheListAtTheirPath() {
        act(SetWorkoutAction(start))

        // Path [1, 0] goes into Round, then into inner, so jump becomes inner's only item.
        act(AddChildAction(listOf(1, 0), jump))
        assertEquals(listOf(jump), ((store.getState().items[1] as SetDataModel).items[0] as SetDataModel).items)

        // At path [1], index 0 of Round's list, the inner set, is replaced by reps.
        act(SetChildAction(listOf(1), 0, reps))
        assertEquals(SetDataModel("Round", 5, 3, listOf(reps)), store.getState().items[1])

        // The empty path acts on the top list, dropping run at index 0.
        act(RemoveChildAction(emptyList(), 0))
        assertEquals(TimerDataModel("t", "W", listOf(SetDataModel("Round", 5, 3, listOf(reps)))), store.getState())
        // stateFlow must carry the same state that getState returns.
        assertEquals(store.getState(), store.stateFlow.value)
    }

    @Test
    fun aPathThroughANonSetChangesNothingAndEarlierStatesStayIntact() {
        act(SetWorkoutAction(start))
        val before = store.getState()

        // Index 0 is the interval run, not a set, so the add is ignored and the state stays equal.
        act(AddChildAction(listOf(0), jump))
        assertEquals(before, store.getState())

        act(AddChildAction(listOf(1), jump))
        // Adding to Round later must leave the earlier snapshot's Round untouched, and the
        // untouched item 0 keeps its identity in the new state.
        assertEquals(listOf(inner), (before.items[1] as SetDataModel).items)
        assertSame(run, store.getState().items[0])
    }
}
