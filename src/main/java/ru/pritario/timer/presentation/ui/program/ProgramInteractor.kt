/*
 * Turns a program from the programs service into a catalog view object grouped into weeks, with a
 * progress state for each day. It also forwards reset and progress-saving calls to the same
 * service. Service calls go through the base class's load and completable wrappers, so callers get
 * Rx Single or Completable results.
 */
package ru.pritario.timer.presentation.ui.program

import javax.inject.Inject

import ru.pritario.core.common.model.ProgramDay
import ru.pritario.timer.domain.programs.Program
import ru.pritario.timer.domain.programs.ProgramProgress
import ru.pritario.timer.domain.programs.ProgramsService
import ru.pritario.timer.presentation.base.BaseInteractor
import ru.pritario.timer.presentation.ui.program.model.CatalogProgramVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO.DayProgress
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO.DayState
import ru.pritario.timer.presentation.ui.program.model.WeekVO

import rx.Completable
import rx.Single

class ProgramInteractor @Inject constructor(
    val programsService: ProgramsService
) : BaseInteractor() {

    fun resetProgram(id: String): Completable =
        completable { programsService.resetProgram(id) }

    fun getProgram(id: String): Single<CatalogProgramVO> = load {
        with(programsService.getProgram(id)) {
            CatalogProgramVO(
                programId = info.programId,
                name = info.name,
                description = info.description,
                duration = info.duration,
                img = info.img,
                weeks = days
                    .chunked(7)
                    .mapIndexed { weekIndex, programDays ->
                        WeekVO(
                            weekNumber = weekIndex + 1,
                            weekDuration = info.duration,
                            currentDay = if (!isOpen) 0 else if (isDone) info.duration - 1 else progress.currentDayIndex,
                            days = programDays.mapIndexed { dayInWeek, programDay ->
                                val dayIndex = weekIndex * 7 + dayInWeek
                                ProgramDayVO(
                                    dayOfProgram = dayIndex,
                                    description = programDay.description,
                                    timers = programDay.timers,
                                    img = programDay.img,
                                    progress = generateProgressDay(this, programDay, dayIndex),
                                    programProgress = progress
                                )
                            }
                        )
                    },
                currentDay = if (!isOpen) 0 else if (isDone) info.duration - 1 else progress.currentDayIndex,
                isOpen = isOpen,
                progress = progress,
                price = info.price
            )
        }
    }

    private fun generateProgressDay(
        program: Program,
        day: ProgramDay,
        dayIndex: Int
    ): DayProgress {

        // For a program that is not open, only day 0 escapes locking and goes on to the usual
        // checks.
        return if (!program.isOpen && dayIndex >= 1) {
            return DayProgress(DayState.LOCKED, 0)
        } else if (dayIndex == program.progress.currentDayIndex) {
            DayProgress(DayState.PROGRESS, program.progress.doneTimers)
        } else if (dayIndex < program.progress.currentDayIndex) {
            DayProgress(DayState.COMPLETE, day.timers.size)
        } else {
            DayProgress(DayState.TODO, 0)
        }
    }

    fun applyProgress(programId: String, progress: ProgramProgress): Single<Unit> =
        load { programsService.applyProgress(programId, progress) }

}
