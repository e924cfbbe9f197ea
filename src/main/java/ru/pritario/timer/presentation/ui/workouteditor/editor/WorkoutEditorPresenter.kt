/*
 * Runs the workout editor screen. It loads a timer through the interactor, keeps an editable list
 * of its children, and pushes that list and the name to the view. On first attach it looks up the
 * timer and hands it to the interactor with a SetWorkoutAction; if the lookup fails it uses a
 * default workout with a single 300-second green warm-up interval instead. Interactor events then
 * reload the model into the local list. Edits change that list directly, and applyChanges writes
 * it back before opening the reps or set sub-editors. Save and exit either persist the list or
 * compare it with the stored timer.
 */
package ru.pritario.timer.presentation.ui.workouteditor.editor

import analytics.Analytics

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import org.slf4j.Logger

import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.droidtools.library.list.adapter.AdapterList
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.datasource.ResStorage
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.domain.analytics.event.WorkoutAnalytics
import ru.pritario.timer.domain.color.Color
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.domain.workoutconstructor.Event
import ru.pritario.timer.domain.workoutconstructor.SetWorkoutAction
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorListener
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorNavigationData
import ru.pritario.timer.presentation.ui.workouteditor.repseditor.RepsDataNavigation
import ru.pritario.timer.presentation.ui.workouteditor.seteditor.SetDataNavigation
import ru.terrakok.cicerone.Router

@InjectViewState
class WorkoutEditorPresenter(val data: WorkoutEditorNavigationData) : BasePresenter<WorkoutEditorView>(), WorkoutConstructorListener {

	@Inject
	lateinit var router: Router

	@Inject
	lateinit var interactor: WorkoutEditorInteractor

	@Inject
	lateinit var resStorage: ResStorage

	@Inject
	lateinit var analytics: Analytics

	/**
	 * Injection runs in the constructor, so the lateinit dependencies are ready before
	 * onFirstViewAttach uses them.
	 */
	init {
		TimerApplication
				.workoutEditorComponent()
				.inject(this)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// The listener is registered before the timer is set, so any event raised by the following
		// setAction reaches onEventNotify.
		interactor.registerListener(this)
		addDisposable(interactor.findTimer(data)
				.subscribe(
						{
							addDisposable(interactor.setAction(SetWorkoutAction(it))
									.subscribe())
						},
						{
							addDisposable(interactor.setAction(SetWorkoutAction(TimerDataModel(
									resStorage.getString(R.string.workout),
									listOf(IntervalDataModel(Exercise(resStorage.getString(R.string.warm_up)), 300, Color.GREEN.colorRgb))
							))
							)
									.subscribe())
						}
				))
	}

	/**
	 * Every event reloads the whole list, whatever its type.
	 */
	override fun onEventNotify(event: Event) {
		showItems()
	}

	private fun showItems() {
		logger.warn("showItems")
		addDisposable(interactor.getModel()
				.subscribe(
						{
							timer = it
							// The list is replaced with a new one, so local edits that were not
							// written back through applyChanges are lost on each reload.
							timerItems = AdapterList(validateTimerItems(it.items))
							viewState.setTimerItemsData(timerItems)
							viewState.showName(it.name)
						},
						{
							logger.error(it.message, it)
						}
				))
	}

	// Drops reps and sets that contain no items
	private fun validateTimerItems(list: List<TimerChild>): List<TimerChild> {
		// For example, a reps item with an empty list or a set with no items is removed from the
		// list the view shows.
		return list.filter { item ->
			when (item) {
				is NumericDataModel -> item.list.isNotEmpty()
				is SetDataModel -> item.items.isNotEmpty()
				else -> true
			}
		}
	}

	/**
	 * This is assigned only in showItems, so setName, save, exit and applyChanges all require a
	 * model to have loaded first.
	 */
	private lateinit var timer: TimerDataModel

	private val logger = LoggerFactory.create("WorkoutEditorPresenter")

	private var timerItems: AdapterList<TimerChild> = AdapterList()

	fun onClickSave() {
		// An empty list is not saved, and the screen stays open.
		if (!timerItems.isEmpty()) {
			// A copy gets an empty id instead of the loaded timer's id. The name comes from timer,
			// which setName updates.
			val workout = TimerDataModel(
					if (data.isCopy) "" else timer.id,
					timer.name,
					timerItems
			).also {
				analytics.track(WorkoutAnalytics.WorkoutConstructorCreateEvent(it))
			}
			addDisposable(interactor.saveTimer(data.workoutId, workout)
					.subscribe(
							{
								EventBus.send(Events.OnWorkoutChangedEvent)
								// The screen closes whether saving succeeds or fails, but only a
								// successful save broadcasts OnWorkoutChangedEvent.
								router.exit()
							},
							{
								logger.error("can't save timer", it)
								router.exit()
							}
					))
		}
	}

	fun setName(text: String) {
		timer.name = text
		viewState.showName(text)
	}

	fun addInterval(item: IntervalDataModel) {
		timerItems.add(item)
		viewState.scrollTo(timerItems.size - 1)
	}

	fun removeItemAt(pos: Int) {
		timerItems.removeAt(pos)
	}

	fun duplicateItemAt(pos: Int) {
		// The copy goes directly after the original: duplicating position 2 inserts the copy at
		// position 3.
		addItemAt(pos + 1, timerItems[pos].copy)
	}

	fun addItemAt(pos: Int, item: TimerChild) {
		timerItems.add(pos, item)
		viewState.scrollTo(pos)
	}

	fun updateIntervalDurationAt(pos: Int, sec: Int) {
		// The cast requires pos to point at an IntervalDataModel. The same holds for the exercise
		// and color updates below.
		timerItems.update(pos) {
			(it as IntervalDataModel).duration = sec
			listOf("change_full")
		}
	}

	fun updateIntervalExerciseAt(pos: Int, name: String) {
		timerItems.update(pos) {
			(it as IntervalDataModel).exercise = Exercise(name)
			listOf("change_full")
		}
	}

	fun updateIntervalColorAt(pos: Int, color: String) {
		timerItems.update(pos) {
			(it as IntervalDataModel).color = color
			listOf("change_full")
		}
	}

	fun onItemMove(fromPosition: Int, toPosition: Int) {
		timerItems.move(fromPosition, toPosition)
	}

	fun onClickEditReps(pos: Int) {
		applyChanges()
		router.navigateTo(Screens.WorkoutEditorNumeric(RepsDataNavigation(pos = pos)))
	}

	fun onClickAddReps() {
		applyChanges()
		// Passes -1 here, where the edit path passes an existing item position.
		router.navigateTo(Screens.WorkoutEditorNumeric(RepsDataNavigation(pos = -1)))
	}

	fun onClickEditSet(pos: Int, set: SetDataModel) {
		applyChanges()
		router.navigateTo(Screens.WorkoutEditorSet(SetDataNavigation(pos = pos)))
	}

	fun onClickAddSet() {
		applyChanges()
		router.navigateTo(Screens.WorkoutEditorSet(SetDataNavigation(-1)))
	}

	/**
	 * Errors from setAction are ignored, and navigation goes ahead without waiting for the write
	 * to finish.
	 */
	private fun applyChanges() {
		addDisposable(interactor.setAction(
				SetWorkoutAction(TimerDataModel(
						timer.id,
						timer.name,
						timerItems
				))
		)
				.subscribe(
						{},
						{}
				))
	}

	fun exit(ignoreMessage: Boolean = false) {
		if (ignoreMessage) {
			router.exit()
		} else {
			// The discard dialog appears when the interactor reports changes, or when the timer is
			// a copy whose loaded items are not empty.
			addDisposable(interactor.timerHasChanges(
					data,
					TimerDataModel(
							timer.id,
							timer.name,
							timerItems
					)
			)
					.subscribe(
							{ hasChanges ->
								if (hasChanges
										|| (data.isCopy && timer.items.isNotEmpty())
								) {
									viewState.showDiscardDialog()
								} else {
									router.exit()
								}
							},
							{
								// If the change check fails, the screen closes without asking.
								router.exit()
							}
					))
		}
	}

	fun showWorkoutChain() {
		viewState.showWorkoutChain(timerItems)
	}
}
