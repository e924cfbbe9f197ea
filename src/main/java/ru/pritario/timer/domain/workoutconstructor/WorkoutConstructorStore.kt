/*
 * Holds the current workout timer model and replaces it by running each action through
 * workoutConstructorReducer. Each new state is published two ways: through a MutableStateFlow, and
 * to weakly held listeners as Event.UPDATED. setAction emits to the flow before it stores the
 * state and notifies listeners. setActionOld launches the emit on the dispatcher scope, so
 * listeners may see a change before flow collectors do. Garbage-collected listener references are
 * pruned before each registration and each notification.
 */
package ru.pritario.timer.domain.workoutconstructor

import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.pritario.core.common.model.Language
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.workout.WorkoutConverter
import ru.pritario.core.common.workout.WorkoutDictionary
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher
import ru.pritario.timer.infrastructure.logger.LoggerFactory

class WorkoutConstructorStore(val dispatcher: Dispatcher) {

    private val logger = LoggerFactory.create("WorkoutConstructor")
    private val ll = LoggerFactory.create("workoutConstructorLog")

    /**
     * DEFAULT is both the initial model and the flow's starting value, so getState() and stateFlow
     * agree until the first action.
     */
    private val DEFAULT = TimerDataModel("", "", arrayListOf())

    private var timerDataModel = DEFAULT


    fun getState() = timerDataModel
    private val listeners = arrayListOf<WeakReference<WorkoutConstructorListener>>()

    // JVM getter renamed so it does not clash with getState()
    @get:JvmName("getState_2")
    val stateFlow = MutableStateFlow(DEFAULT)

    private fun setState(state: TimerDataModel) {
        timerDataModel = state
        notifyEvent(Event.UPDATED)
        logger.warn("notify changes ${WorkoutConverter(WorkoutDictionary(Language.ENG)).convertToLog(timerDataModel)}")
    }

    suspend fun setAction(action: Action) {
        val state = workoutConstructorReducer(action, getState())
        stateFlow.emit(state)
        setState(state)
    }

    @Deprecated(message = "use new")
    fun setActionOld(action: Action) {
        val state = workoutConstructorReducer(action, getState())
        dispatcher.scope.launch {
            stateFlow.emit(state)
        }
        setState(state)
    }

    fun registerListener(listener: WorkoutConstructorListener) {
        clearIfNull()
        listeners.add(WeakReference(listener))
    }

    fun unregisterListener(listener: WorkoutConstructorListener) {
        // Matches by identity, so every entry holding this exact instance is removed, including
        // duplicates left by repeated registration.
        listeners.removeAll { it.get() === listener }
    }

    private fun notifyEvent(event: Event) {
        clearIfNull()
        listeners.forEach {
            it.get()?.onEventNotify(event)
        }
    }


    private fun clearIfNull() {
        listeners.iterator().also { itr ->
            while (itr.hasNext()) {
                if (null == itr.next().get()) {
                    itr.remove();
                }
            }
        }
    }
}
