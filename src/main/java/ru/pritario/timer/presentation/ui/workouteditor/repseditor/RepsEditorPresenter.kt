/*
 * Presenter that edits the reps list of one child entry located at data.path. On first attach it
 * registers as an interactor listener. If data.pos is -1 it first appends an empty
 * NumericDataModel child; otherwise it loads the existing child. Loaded reps go into adapterItems,
 * and every edit changes only that local copy. onBackPressed writes the copy back, or removes the
 * child if the list is empty, and exits only after that action succeeds.
 */
package ru.pritario.timer.presentation.ui.workouteditor.repseditor

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.droidtools.library.list.adapter.AdapterList
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.workoutconstructor.AddChildAction
import ru.pritario.timer.domain.workoutconstructor.Event
import ru.pritario.timer.domain.workoutconstructor.RemoveChildAction
import ru.pritario.timer.domain.workoutconstructor.SetChildAction
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorListener
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.infrastructure.logger.WrappedLogger
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.utils.extension.asString
import ru.terrakok.cicerone.Router

@InjectViewState
class RepsEditorPresenter(
	private val data: RepsDataNavigation
) : BasePresenter<RepsEditorView>(), WorkoutConstructorListener {

	@Inject
	lateinit var router: Router

	@Inject
	lateinit var interactor: RepsEditorInteractor

	/**
	 * Index of the edited child in the list at data.path. It stays 0 until getReps sets it, and
	 * onBackPressed uses it to save or remove that child.
	 */
	private var position = 0

	private val logger: WrappedLogger = LoggerFactory.create(this)

	/**
	 * Local working copy of the reps. Each getReps call replaces it, so any edits not yet saved
	 * are dropped on reload.
	 */
	private var adapterItems =
		AdapterList<NumericChildDataModel>()

	init {
		// Injection must run here so router and interactor are ready before onFirstViewAttach uses
		// them.
		TimerApplication.workoutEditorComponent().inject(this)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// Registering before initReps lets events caused by the add action reach onEventNotify.
		interactor.registerListener(this)
		initReps()
	}

	/**
	 * Every event reloads the list, whatever its type.
	 */
	override fun onEventNotify(event: Event) {
		getReps()
	}

	private fun initReps() {
		// A pos of -1 means a new entry. Only the add action runs here, with no direct load.
		if (data.pos == -1)
			addDisposable(
				interactor
					.setAction(AddChildAction(data.path, NumericDataModel(ArrayList())))
					.subscribe()
			)
		else
			getReps()
	}

	fun getReps() {
		addDisposable(
			interactor
				.getChildList(data.path)
				.subscribe({ reps ->
					position = if (data.pos == -1) {
						reps.lastIndex
					} else data.pos

					// If the child is not a NumericDataModel, the cast throws and the error
					// handler below logs it.
					reps[position].let { it as NumericDataModel }.also {
						showReps(it)
					}
				}, {
					logger.error(it.message, it)
				})
		)
	}


	private fun showReps(reps: NumericDataModel) {
		adapterItems = AdapterList(reps.list)
		logger.trace(adapterItems.asString())
		viewState.setNumericItemsData(adapterItems)

		// An empty list opens the keyboard so the first rep can be typed.
		if (reps.list.isEmpty())
			viewState.showKeyboard()
	}

	fun addRepsChild(name: String, count: Int) {
		adapterItems.add(
			NumericChildDataModel(Exercise(name, ""), count)
		)
		viewState.clearInput()
		(adapterItems.size - 1).also {
			viewState.scrollToPos(it)
		}
	}

	fun updateItemName(pos: Int, text: String) {
		adapterItems.update(pos) {
			it.exercise = Exercise(text)
			listOf("change_full")
		}
	}

	fun updateItemCount(pos: Int, count: Int) {
		adapterItems.update(pos) {
			it.count = count
			listOf("change_full")
		}
	}

	fun onItemMove(fromPosition: Int, toPosition: Int) {
		adapterItems.move(fromPosition, toPosition)
	}

	fun removeItemAt(pos: Int) {
		adapterItems.remove(pos)
	}

	fun onSwipeRemove(pos: Int) {
		removeItemAt(pos)
	}

	fun onBackPressed() {
		// An empty list removes the child instead of saving it empty. If either action fails, the
		// error is logged and the screen stays open.
		if (adapterItems.isEmpty())
			addDisposable(interactor.setAction(RemoveChildAction(data.path, position))
				.subscribe({
					router.exit()
				}, {
					logger.error(it.message, it)
				})
			)
		else
			addDisposable(interactor.setAction(
				SetChildAction(data.path,
					position,
					NumericDataModel(adapterItems)))
				.subscribe({
					router.exit()
				}, {
					logger.error(it.message, it)
				}))
	}
}
