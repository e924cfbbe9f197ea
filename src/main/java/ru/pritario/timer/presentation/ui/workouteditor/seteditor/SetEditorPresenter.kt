/*
 * Edits one set of a workout held in the constructor store. The set is loaded by position, or a
 * default set is added first, and the presenter then shows its name, laps, rest and child items.
 * Name, laps and rest edits change the held model in place, and item edits go to a local list.
 * Nothing reaches the store until applyChanges writes the whole set back. Store events reload the
 * set while the presenter is registered, which lasts from first attach until destroy or back
 * press.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import org.slf4j.Logger

import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.droidtools.library.list.adapter.AdapterList
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.datasource.ResStorage
import ru.pritario.timer.domain.workoutconstructor.AddChildAction
import ru.pritario.timer.domain.workoutconstructor.Event
import ru.pritario.timer.domain.workoutconstructor.RemoveChildAction
import ru.pritario.timer.domain.workoutconstructor.SetChildAction
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorListener
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.workouteditor.repseditor.RepsDataNavigation
import ru.terrakok.cicerone.Router

@InjectViewState
class SetEditorPresenter(
  private val data: SetDataNavigation
) : BasePresenter<SetEditorView>(), WorkoutConstructorListener  {
  @Inject lateinit var interactor: SetEditorInteractor
  
  private val logger = LoggerFactory.create(this)
  @Inject lateinit var resStorage : ResStorage
  @Inject lateinit var router : Router
  
  /**
   * Set only by showSet, so setName, onChangeLaps, setRest and applyChanges fail if they run
   * before the first load.
   */
  private lateinit var model : SetDataModel
  
  /**
   * Index of this set in the store's child list; for a new set it is only known after the add, so
   * getSet resolves it.
   */
  private var position : Int = 0
  
  /**
   * Replaced on every reload, so unsaved item edits are dropped when a store event arrives.
   */
  private var adapterItems = AdapterList<TimerChild>()
  
  init {
    // Injects the fields above before onFirstViewAttach uses them.
    TimerApplication.workoutEditorComponent().inject(this)
  }
  
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    interactor.registerListener(this)
    initSet()
  }
  
  override fun onDestroy() {
    interactor.unregisterListener(this)
    super.onDestroy()
  }
  
  override fun onEventNotify(event: Event) {
    getSet()
  }
  
  private fun initSet(){
    logger.trace("dataPos: ${data.pos}")
    // pos == -1 means a new set is being created
    if (data.pos == -1) {
      // Argument order matches applyChanges, so the new set has rest 10 and laps 4. On this path
      // getSet runs only from onEventNotify.
      interactor.setAction(
        AddChildAction(
          emptyList(),
          SetDataModel(
            resStorage.getString(R.string.set),
            10,
            4,
            emptyList()
          )
        )
      ).subscribe()
        .let { addDisposable(it) }
    } else {
      getSet()
    }
  }
  
  private fun getSet() {
    interactor.getChildList(emptyList())
      .subscribe({ list ->
        val pos = if (data.pos == -1) list.lastIndex else data.pos
        position = pos
        logger.trace("dataPos init getSet: $position")
        // The cast assumes that the child at this index is a set.
        val item = list[position] as SetDataModel
        showSet(item)
      }, {
        logger.error("position= $position", it)
      })
      .let { addDisposable(it) }
  }
  
  private fun showSet(item: SetDataModel) {
    model = item
    // Empty rep groups and empty nested sets are dropped here, so the next save removes them from
    // the store as well.
    adapterItems = AdapterList(validateTimerItems(model.items))
    viewState.showSetItemsData(adapterItems)
    viewState.showName(model.name)
    viewState.showLaps(model.laps)
    viewState.showRest(model.rest)
  }
  
  fun addInterval(item: IntervalDataModel) {
    adapterItems.add(item)
    viewState.scrollTo(adapterItems.size - 1)
  }
  
  fun duplicateItemAt(pos: Int) {
    val newPos = pos + 1
    // The copy goes right after its original: duplicating item 2 inserts at 3.
    val copy = adapterItems[pos].copy
    addItemAt(newPos, copy)
  }
  
  fun removeItemAt(pos: Int) {
    adapterItems.remove(pos)
  }
  
  fun addItemAt(pos: Int, item: TimerChild) {
    adapterItems.add(pos, item)
    viewState.scrollTo(pos)
  }
  
  /**
   * The item is mutated in place; the returned list is what update receives from the lambda.
   */
  fun updateIntervalDurationAt(pos: Int, sec: Int) = adapterItems.update(pos) {
    (it as IntervalDataModel).apply { duration = sec }
    listOf("change_full")
  }
  
  fun updateIntervalExerciseAt(pos: Int, name: String) = adapterItems.update(pos) {
    (it as IntervalDataModel).apply { exercise = Exercise(name) }
    listOf("change_full")
  }
  
  fun updateIntervalColorAt(pos: Int, color: String) = adapterItems.update(pos) {
    (it as IntervalDataModel).apply { this.color = color }
    listOf("change_full")
  }
  
  fun onClickAddReps() {
    // Saves first, so the reps editor reads the current items; it gets this set's position and -1
    // for a new group.
    applyChanges {
      router.navigateTo(Screens.WorkoutEditorNumeric(RepsDataNavigation(
        listOf(position), -1)
      ))
    }
  }
  
  fun onClickEditReps(pos: Int) {
    // pos is the rep group's index within this set.
    applyChanges {
      router.navigateTo(Screens.WorkoutEditorNumeric(RepsDataNavigation(
        listOf(position), pos)
      ))
    }
  }
  
  fun onItemMove(fromPosition: Int, toPosition: Int) {
    adapterItems.move(fromPosition, toPosition)
  }
  
  // Drops empty rep groups and empty nested sets
  private fun validateTimerItems(list: List<TimerChild>): List<TimerChild> {
    return list.filter {
      when (it) {
        is NumericDataModel -> it.list.isNotEmpty()
        is SetDataModel -> it.items.isNotEmpty()
        else -> true
      }
    }
  }
  
  /**
   * Builds a new set from the model and the current items and replaces the child at position. The
   * callback runs only after the action succeeds; on failure the error is logged and the callback
   * is skipped.
   */
  fun applyChanges(callback: () -> Unit) {
    val set = SetDataModel(
      model.name,
      model.rest,
      model.laps,
      adapterItems
    )
    interactor.setAction(SetChildAction(emptyList(), position, set))
      .subscribe({
        callback()
      }, {
        logger.error(it.message, it)
      })
      .let { addDisposable(it) }
  }
  
  fun setName(name: String) {
    // Changes only the model; the store sees it on the next applyChanges.
    model.name = name
    viewState.showName(name)
  }
  
  fun onBackPressed() {
    // The editor is leaving: store events after this (its own removal of the set among them) are
    // not for it, and reloading would read a position that may be gone.
    interactor.unregisterListener(this)
    // An empty set is removed instead of saved, so leaving never stores a set without items.
    if (adapterItems.isEmpty()) {
      logger.trace("dataPos result: $position")
      interactor.setAction(RemoveChildAction(emptyList(), position))
        .subscribe({
          router.exit()
        }, {
          logger.error(it.message, it)
        })
        .let { addDisposable(it) }
    } else applyChanges {
      router.exit()
    }
  }
  
  fun onChangeLaps(laps: Int) {
    model.laps = laps
    viewState.showLaps(laps)
  }
  
  fun onClickRest() {
    // The dialog opens with the current rest.
    viewState.showRestDialog(model.rest)
  }
  
  fun setRest(sec: Int) {
    model.rest = sec
    viewState.showRest(sec)
  }
}
