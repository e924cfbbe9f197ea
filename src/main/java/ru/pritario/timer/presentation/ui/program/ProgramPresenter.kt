/*
 * Drives the screen for one program. It loads the program by its id, keeps the latest
 * CatalogProgramVO and a two-item adapter list (the program, then the selected day), and pushes
 * both to the view. Clicking a day changes the selection in place, and locked days open checkout
 * instead. Timer or done clicks on a day in progress record progress and then reload, keeping the
 * earlier selection. Reaching the program's duration also sends a completion achievement event,
 * and every subscription is registered through addDisposable.
 */
package ru.pritario.timer.presentation.ui.program

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.pritario.core.common.converter.ProgramConverter
import ru.pritario.droidtools.library.list.adapter.AdapterList
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.interactor.AchivesInteractor
import ru.pritario.timer.domain.programs.ProgramProgress
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.infrastructure.logger.WrappedLogger
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.ui.program.model.CatalogProgramVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO
import ru.pritario.timer.presentation.ui.program.view.ProgramView

@InjectViewState
class ProgramPresenter(private val programId: String) :
    BasePresenter<ProgramView>() {
    @Inject
    lateinit var interactor: ProgramInteractor

    @Inject
    lateinit var achivesInteractor: AchivesInteractor

    var program: CatalogProgramVO? = null
    /**
     * Index 0 holds the program and index 1 the selected day, and showItems and onDayClick both
     * depend on that order.
     */
    private var adapterItems = AdapterList<Any>()

    private val logger: WrappedLogger

    init {
        // Injection runs in init so both interactors are set before onFirstViewAttach calls
        // loadData.
        TimerApplication.component.inject(this)
        logger = LoggerFactory.create(this)

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun refreshData() {
        loadData()
    }

    private fun loadData() {
        interactor
            .getProgram(programId)
            .subscribe(
                {
                    showItems(it)
                },
                {
                    logger.error(it.message, it)
                    // Any load failure shows the same URL format error, whatever its cause.
                    viewState.showErrorUrlFormat()
                }).addDisposable()
    }

    private fun showItems(vo: CatalogProgramVO) {
        val prevVO = program

        // On a reload the previous selection is copied onto the new VO so the user stays on the
        // same day; the first load keeps the VO's own selectedItem.
        if (prevVO != null) {
            vo.selectedItem = prevVO.selectedItem
            vo.weeks.forEach {
                it.selectedDayIndex = prevVO.selectedItem
            }
        }

        program = vo
        adapterItems.removeAll()
        // Each week holds 7 days, so the selected day index picks its week
        adapterItems.addAll(
            listOf(
                vo,
                vo
                    .weeks[vo.selectedItem / 7]
                    .days.firstOrNull { it.dayIndex == vo.selectedItem }!!
            )
        )
        viewState.showProgram(vo, adapterItems)
    }

    fun onClickResetProgress() {
        interactor
            .resetProgram(programId)
            .subscribe(
                {
                    refreshData()
                },
                {
                    logger.error(it.message, it)
                }).addDisposable()
    }

    fun onClickCheckoutProgram() {
        viewState.showCheckoutProgram(programId)
    }

    fun onDayClick(day: ProgramDayVO) {

        if (day.progress.state == ProgramDayVO.DayState.LOCKED) {
            onClickCheckoutProgram()
            return
        }

        val dayIndex = day.dayIndex
        // Clicking the day that is already selected changes nothing.
        if (dayIndex == program?.selectedItem) return

        // The program item is changed in place rather than replaced, so every week's selector
        // follows the new day.
        adapterItems.update(0) {
            val vo = it as CatalogProgramVO
            vo.selectedItem = day.dayIndex
            vo.weeks.forEach {
                it.selectedDayIndex = day.dayIndex
            }
            return@update listOf("change_selector")
        }

        // Replacing the second item makes the day details follow the selection.
        adapterItems[1] = day
    }

    fun onDayTimerClick(day: ProgramDayVO, timerPosition: Int) {

        // LOCKED and any other state are ignored here.
        when (day.progress.state) {
            ProgramDayVO.DayState.TODO -> {
                viewState.showTodoTimerMessage(day, timerPosition)
            }
            ProgramDayVO.DayState.PROGRESS -> {
                // startTimer runs at once and does not wait for applyProgress to finish.
                increaseProgress(day.dayIndex)
                startTimer(day, timerPosition);
            }
            ProgramDayVO.DayState.COMPLETE -> {
                startTimer(day, timerPosition)
            }
            else -> {

            }
        }
    }

    fun startTimer(
        day: ProgramDayVO,
        timerPosition: Int
    ) {
        viewState.startTimer(programId, day, day.timers[timerPosition])
    }

    fun increaseProgress(currentIndex: Int) {
        interactor
            .applyProgress(programId, ProgramProgress(System.currentTimeMillis(), currentIndex + 1, 0))
            .subscribe(
                {
                    refreshData()
                    // Uses the program as it was before the reload started, once applyProgress
                    // has finished.
                    program?.let {
                        // With a duration of 30, finishing day index 29 stores 30 and sends the
                        // event.
                        if (currentIndex + 1 == it.duration) {
                            achivesInteractor
                                .sendAchiveEvent("program_complete")
                                .subscribe(
                                    { },
                                    { error -> logger.error(error.message, error) })
                                .addDisposable()
                        }
                    }
                },
                { logger.error(it.message, it) }
            )
            .addDisposable()

    }

    fun onDayDoneClick(day: ProgramDayVO) {
        when (day.progress.state) {
            ProgramDayVO.DayState.TODO -> {
                viewState.showTodoTimerMessage(day, 0)
            }
            ProgramDayVO.DayState.PROGRESS -> {
                // Unlike a timer click, this only records progress and starts no timer.
                increaseProgress(day.dayIndex)
            }
            else -> {

            }
        }
    }

    fun onClickShareProgram() {
        // Before the program has loaded, the share name falls back to an empty name.
        val name = program?.name ?: ""
        viewState.showShareProgram(name, ProgramConverter().toShareUrl(programId));
    }
}
