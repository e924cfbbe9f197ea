/*
 * A screen's state holder that loads one program by the id passed in its arguments, turns it into
 * a view object and publishes it, together with the selected day, through a state flow. One-off
 * actions for the view, such as starting a timer, sharing, rating or showing a prompt, go out on a
 * separate shared flow. Data is reloaded when the holder is created and again on every
 * workout-program-open event from the event bus. Clicks either change the selection locally or
 * save new progress, reload, and can fire an achievement when the last day is reached.
 */
package ru.pritario.timer.presentation.ui.program

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.slf4j.Logger
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.achive.AchiveService
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.domain.programs.ProgramProgress
import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.domain.viewmodel.vmScope
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.program.detail.ProgramViewConverter
import ru.pritario.timer.presentation.ui.program.model.CatalogProgramVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO
import ru.terrakok.cicerone.Router

class ProgramDetailViewModel(
    private val args: List<*>,
    var router: Router,
    var dispatcher: Dispatcher,
    val programService: ProgramService,
    val achiveService: AchiveService
) : ViewModel() {

    /**
     * Begins as the empty state, with no program and no error flag, until refreshData replaces it
     * with a loaded state or the error state.
     */
    val state: MutableStateFlow<ProgramDetailState> = MutableStateFlow(
        ProgramDetailState.empty
    )
    /**
     * Effects emitted while no collector is subscribed are dropped, and the buffer of one lets a
     * single emit finish without waiting for a slow collector.
     */
    val sideEffects = MutableSharedFlow<ProgramDetailSideEffect>(extraBufferCapacity = 1)

    /**
     * The first argument must be the program id as a String, or construction fails.
     */
    private val programId = args[0] as String

    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
    }

    private val logger: Logger = LoggerFactory.create(this)

    /**
     * Runs the first load right away and subscribes to reload on every matching event for as long
     * as vmScope lives.
     */
    init {
        refreshData()
        EventBus.bus.asFlow()
            .filterIsInstance<Events.OnWorkoutProgramOpenEvent>()
            .onEach {
                refreshData()
                logger.trace("OnWorkoutProgramOpenEvent")
            }
            .launchIn(vmScope)
    }

    /**
     * If loading failed, the error state holds no program, so this wait lasts until a later load
     * succeeds.
     */
    fun checkShowed() {
        vmScope.launch {
            // Only a program that loaded gets its landing page.
            state.first { it.catalogProgramVO != null }
            if (!programService.isProgramShowed(programId)) {
                router.navigateTo(Screens.OpenProgram(programId, true))
            }
        }
    }

    /**
     * Opens the same screen that checkShowed opens, but with the flag false instead of true.
     */
    fun onClickCheckoutProgram() {
        router.navigateTo(Screens.OpenProgram(programId, false))
    }

    /**
     * Runs asynchronously, so callers see the new state only after the launched coroutine
     * finishes.
     */
    private fun refreshData() {
        vmScope.launch(errorHandler) {
            try {
                val model = programService.getProgramNew(programId)
                val vo = ProgramViewConverter.convert().invoke(model)
                // weeks hold 7 days each
                val currentDay = vo.weeks[vo.selectedItem / 7]
                    .days.find { it.dayIndex == vo.selectedItem }!!
                state.emit(
                    ProgramDetailState(
                        vo, currentDay
                    )
                )
            } catch (e: Exception) {
                state.emit(ProgramDetailState.error)
            }
        }
    }

    /**
     * Locked days lead to checkout, and any other day becomes the selected one.
     */
    fun onDayClick(day: ProgramDayVO) {
        val s = state.value
        when (day.progress.state) {
            ProgramDayVO.DayState.LOCKED -> onClickCheckoutProgram()
            else -> {
                if (day.dayIndex == state.value.catalogProgramVO?.selectedItem) return
                // Every existing week object has its selectedDayIndex changed in place, while the
                // new copy with a different selectedItem makes the state flow emit.
                state.value = s.copy(
                    programDay = day,
                    catalogProgramVO = s.catalogProgramVO?.copy(
                        selectedItem = day.dayIndex,
                        weeks = (state.value.catalogProgramVO?.weeks ?: listOf()).onEach {
                            it.selectedDayIndex = day.dayIndex
                        }
                    )
                )
            }
        }
    }


    fun onDayTimerClick(day: ProgramDayVO, timerPosition: Int) {
        vmScope.launch {
            when (day.progress.state) {
                ProgramDayVO.DayState.PROGRESS -> {
                    // Saves progress as dayIndex + 1 before the timer starts, so the progress is
                    // stored even if the timer is never finished.
                    increaseProgress(day.dayIndex)
                    sideEffects.emit(
                        ProgramDetailSideEffect.TimerStart(
                            programId, day, timerPosition
                        )
                    )
                }
                ProgramDayVO.DayState.COMPLETE -> {
                    sideEffects.emit(
                        ProgramDetailSideEffect.TimerStart(
                            programId, day, timerPosition
                        )
                    )
                }
                ProgramDayVO.DayState.TODO -> {
                    showTodoTimerMessage(day, timerPosition)
                }
                else -> { /*nop*/
                }
            }

        }
    }

    /**
     * Throws if no program has loaded yet, for example while the state is empty or in error.
     */
    fun getProgram(): CatalogProgramVO = state.value.catalogProgramVO!!

    fun onDayDoneClick(day: ProgramDayVO) {
        when (day.progress.state) {
            ProgramDayVO.DayState.TODO -> showTodoTimerMessage(day, 0)
            ProgramDayVO.DayState.PROGRESS -> increaseProgress(day.dayIndex)
            else -> { /*nop*/
            }
        }
    }

    /**
     * changeProgressAction uses dayIndex - 1 so the saved value equals the day's own index: day 5
     * stores 5, while a PROGRESS day 5 stores 6.
     */
    private fun showTodoTimerMessage(day: ProgramDayVO, timerPosition: Int) {
        vmScope.launch {
            sideEffects.emit(
                ProgramDetailSideEffect.TimerShowTodoMessage(
                    changeProgressAction = {
                        increaseProgress(day.dayIndex - 1)
                    },
                    startTimerAction = {
                        vmScope.launch {
                            sideEffects.emit(
                                ProgramDetailSideEffect.TimerStart(
                                    programId, day, timerPosition
                                )
                            )
                        }
                    },
                    dayHasTimer = day.timers.isNotEmpty()
                )
            )
        }
    }

    /**
     * For example, currentIndex 29 saves 30, and with a duration of 30 this triggers the
     * completion achievement.
     */
    private fun increaseProgress(currentIndex: Int) {
        val newValue = currentIndex + 1
        programService.applyProgress(
            programId, ProgramProgress(System.currentTimeMillis(), newValue, 0)
        )
        refreshData()
        // refreshData has only launched its reload at this point, so this check reads the program
        // from the state that was current before the reload.
        if (newValue == getProgram().info.duration) {
            achiveService.openEvent("program_complete")
        }
    }

    fun onClickShareProgram() {
        vmScope.launch {
            sideEffects.emit(
                ProgramDetailSideEffect.ProgramShare(
                    getProgram()
                )
            )
        }
    }

    fun onClickRateProgram() {
        vmScope.launch {
            sideEffects.emit(
                ProgramDetailSideEffect.ProgramRate(
                    getProgram()
                )
            )
        }
    }

    /**
     * Uses the programId passed in by the caller, not the one this holder was created with.
     */
    fun openTimer(timer: TimerDataModel, programId: String) {
        router.navigateTo(Screens.TimerScreen(timer, programId))
    }

    fun onClickResetProgress() {
        vmScope.launch {
            // The reset and the reload run one after the other in the same coroutine, so the
            // reload starts only after the reset returns.
            programService.resetProgram(programId)
            refreshData()
        }
    }

    /**
     * The empty and error states both hold no program and differ only in the error flag.
     */
    data class ProgramDetailState(
        val catalogProgramVO: CatalogProgramVO?,
        val programDay: ProgramDayVO?,
        val error: Boolean = false
    ) {
        companion object {
            val empty = ProgramDetailState(
                null, null
            )
            val error = ProgramDetailState(
                null, null, true
            )
        }
    }

    /**
     * One-shot commands that the view handles, as opposed to the lasting state in the state flow.
     */
    sealed interface ProgramDetailSideEffect {
        class TimerShowTodoMessage(
            val changeProgressAction: () -> Unit,
            val startTimerAction: () -> Unit,
            val dayHasTimer: Boolean
        ) : ProgramDetailSideEffect

        class TimerStart(
            val programId: String, val day: ProgramDayVO, val timerPosition: Int
        ) : ProgramDetailSideEffect

        class ProgramShare(val program: CatalogProgramVO) : ProgramDetailSideEffect
        class ProgramRate(val program: CatalogProgramVO) : ProgramDetailSideEffect
    }
}
