/*
 * Edits one reps block, a NumericDataModel inside the workout held by WorkoutConstructorStore,
 * found by a path of SetDataModel indices and a position in the list at that path. Each edit
 * builds a new NumericDataModel from the current items value and sends it to the store as an
 * action. The stateFlow subscription then reads the block back at position and republishes its
 * list, so items changes only through the store. When position starts at -1, an empty block is
 * added first and the first emission takes the last index as position.
 */
package ru.pritario.timer.presentation.ui.workouteditor.repseditor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.slf4j.Logger
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.viewmodel.vmScope
import ru.pritario.timer.domain.workoutconstructor.AddChildAction
import ru.pritario.timer.domain.workoutconstructor.RemoveChildAction
import ru.pritario.timer.domain.workoutconstructor.SetChildAction
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.terrakok.cicerone.Router

class RepsEditorViewModel(
    private val dispatcher: Dispatcher,
    private val router: Router,
    private val store: WorkoutConstructorStore,
    private val data: RepsDataNavigation
) : ViewModel() {

    private val logger: Logger = LoggerFactory.create(this)

    val items = MutableLiveData<List<NumericChildDataModel>>()

    /**
     * -1 means no block exists yet; it is replaced once, on the first state emission.
     */
    private var position: Int =  data.pos


    init {
        logger.trace("dataPos: ${data.pos}")

        // A new reps block is appended when no existing position was given
        if(position == -1) {
            vmScope.launch {
                store.setAction(AddChildAction(data.path, NumericDataModel(ArrayList())))
            }
        }


        // Every emission walks the path again, so edits made elsewhere in the workout also refresh
        // this list.
        store.stateFlow
            .onEach {state ->
                logger.trace("ℹ️ onEach $position state: $state" )
                val model = getChildList(state, data.path)
                logger.trace("ℹ️ 1" )

                if (position == -1) {
                    position = model.lastIndex
                    logger.trace("ℹ️ 2 $position" )

                }
                logger.trace("ℹ️ 3 childItems: $model" )
                // The cast requires the child at position to be a NumericDataModel.
                setItems(model[position] as NumericDataModel)
                logger.trace("ℹ️ ${state.items.size} position: $position" )

            }
            .launchIn(vmScope)
    }


    private fun setItems(numeric: NumericDataModel) {
        logger.trace("❤️ setItems:  $numeric" )
        items.value = numeric.list
    }


    fun setData(repsDataNavigation: RepsDataNavigation) {
        initReps()
    }
    private fun initReps() {}


    /**
     * Descends one SetDataModel level per path entry; for example, path [2, 0] yields
     * items[2].items[0].items, and an empty path yields the top-level items.
     */
    private fun getChildList(state: TimerDataModel, path: List<Int>): List<TimerChild> {
        return  if (path.isEmpty()){
            state.items
        } else {
            var result = state.items
            path.forEach { ind ->
                result = (result[ind] as SetDataModel).items

            }
            result

        }

    }

    val getChild: (TimerDataModel, List<Int>) -> Pair<Int, NumericDataModel>? = { state, path ->
        val list = if (path.isEmpty()){
            state.items
        } else {
            var result = state.items
            path.forEach { ind ->
                result = (result[ind] as SetDataModel).items

            }
            result
        }


        if (list.last() is NumericDataModel) {
            list.lastIndex to  (list.last() as NumericDataModel)
        } else {
            null
        }
    }


    fun onBack() {
        val current = items.value
        // Only a published list that is empty removes the block, so a block left without exercises
        // is not kept; null items just exit.
        if (current != null && current.isEmpty()) {
            vmScope.launch {
                store.setAction(RemoveChildAction(data.path, position))
            }
        }
        router.exit()
    }

    fun addRepsChild(name: String, count: Int) {
        val child = NumericChildDataModel(Exercise(name, ""), count)
        addNumericChild(child)
    }

    fun removeItemAt(pos: Int) {
        // Filtering keeps every other index, so an out-of-range pos sends the list unchanged.
        val current = items.value ?: return
        vmScope.launch {
            store.setAction(SetChildAction(
                data.path,
                position,
                NumericDataModel(current.filterIndexed { index, _ -> index != pos })
            ))
        }
    }

    fun duplicateItemAt(pos: Int) {
        val current = items.value ?: return
        // The copy is appended at the end of the list, not placed next to the original.
        addNumericChild(current[pos].copy())
    }

    fun updateItemName(pos: Int, text: String) {
        updateNumericByPosition(pos) { it.copy(exercise = it.exercise.copy(name = text)) }
    }

    fun updateItemCount(pos: Int, count: Int) {
        updateNumericByPosition(pos) { it.copy(count = count) }
    }

    private fun addNumericChild(child: NumericChildDataModel) {
        vmScope.launch {
            store.setAction(SetChildAction(
                data.path,
                position,
                NumericDataModel(items.value!! + child)
            ))
        }
    }

    private fun updateNumericByPosition(
        pos: Int,
        transform: (NumericChildDataModel) -> NumericChildDataModel,
    ) {
        val current = items.value ?: return

        // Only the entry at pos is transformed, so an out-of-range pos sends an unchanged list.
        val newList = current.mapIndexed { index, model ->
            if (index == pos) transform(model) else model
        }

        vmScope.launch {
            store.setAction(SetChildAction(
                data.path,
                position,
                NumericDataModel(newList)
            ))
        }
    }
}
