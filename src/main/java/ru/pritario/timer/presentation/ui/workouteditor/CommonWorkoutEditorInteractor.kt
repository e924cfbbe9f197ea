/*
 * Gives editor screens access to a shared workout-constructor store. Listener registration is
 * passed straight to the store. Reads are wrapped in Rx Single values through the base class's
 * load helper. The deprecated action setter is wrapped in a Completable. Child lookups walk down
 * the store's current state along a path of indexes.
 */
package ru.pritario.timer.presentation.ui.workouteditor

import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.workoutconstructor.Action
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorListener
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BaseInteractor
import rx.Completable
import rx.Single

abstract class CommonWorkoutEditorInteractor(
    private val workoutConstructorStore: WorkoutConstructorStore
) : BaseInteractor() {

  private val logger =
      LoggerFactory.create("")

  fun registerListener(listener: WorkoutConstructorListener) =
      workoutConstructorStore.registerListener(listener)

  fun unregisterListener(listener: WorkoutConstructorListener) =
      workoutConstructorStore.unregisterListener(listener)


  @Deprecated("use viewmodel")
  fun setAction(action: Action): Completable =
      completable {
        logger.trace("interactor set Action$action")
        // The trace is written before the store call, so the action is logged even if the store
        // throws.
        workoutConstructorStore.setActionOld(action)
      }


  fun getModel(): Single<TimerDataModel> = load { workoutConstructorStore.getState() }

  // Walks down nested sets by index to reach the children at the given path
  fun getChildList(path: List<Int>): Single<List<TimerChild>> = load {
    val model = workoutConstructorStore.getState()
    // An empty path returns the top-level items unchanged.
    if (path.isEmpty()) {
      model.items
    } else {
      var temp = model.items
      path.forEach {
        // Every index must point at a SetDataModel. A non-set child throws ClassCastException, and
        // a bad index throws IndexOutOfBoundsException. For example, path [2, 0] yields
        // items[2].items[0].items.
        temp = (temp[it] as SetDataModel).items
      }

      temp
    }
  }
}
