/*
 * Turns a domain Program into the catalog view model. Its days are cut into seven-day weeks, each
 * day gets an index across the whole program and a progress state, and one selected day index is
 * worked out for every week and for the catalog. A closed program selects day 0, a finished one
 * its last day (duration - 1), and any other program the current day from its progress.
 */
package ru.pritario.timer.presentation.ui.program.detail

import ru.pritario.core.common.model.ProgramDay
import ru.pritario.timer.domain.programs.Program
import ru.pritario.timer.presentation.ui.program.model.CatalogProgramVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO.DayProgress
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO.DayState
import ru.pritario.timer.presentation.ui.program.model.WeekVO

object ProgramViewConverter {
    fun convert(): (Program) -> CatalogProgramVO = { program ->
        val img = program.info.img
        val weeks = program.days.chunked(7).mapIndexed { weekIndex, days ->
            WeekVO(weekIndex + 1,
                program.info.duration,
                if(!program.isOpen) 0
                else if(program.isDone()) program.info.duration -1
                else {
                    program.progress.currentDayIndex
                },
                days.mapIndexed { dayIndex, programDay ->
                    ProgramDayVO(dayIndex + weekIndex * 7, programDay.description,
                            programDay.timers,
                            programDay.img,
                            generateProgressDay(program, programDay, dayIndex + weekIndex * 7),
                            program.progress)
                })
        }
        val dayIndex =
            if(!program.isOpen) 0
            else if(program.isDone()) program.info.duration -1
            else {
                program.progress.currentDayIndex
            }
        CatalogProgramVO(img, weeks, program.isOpen, dayIndex, program.progress, program.info)
    }


    private fun generateProgressDay(program: Program, day: ProgramDay, dayIndex: Int): DayProgress {
        return if (!program.isOpen && dayIndex >= 1)
            DayProgress(DayState.LOCKED, 0)
        else if (dayIndex == program.progress.currentDayIndex)
            DayProgress(DayState.PROGRESS, program.progress.doneTimers)
        else if (dayIndex < program.progress.currentDayIndex)
            DayProgress(DayState.COMPLETE, day.timers.size)
        else
            DayProgress(DayState.TODO, 0)
    }

}
