/*
 * Loads the exercises of one program by collecting the timers of all its days, converting them to
 * exercises and dropping the rest entries.
 */
package ru.pritario.timer.presentation.ui.programexercises

import javax.inject.Inject

import ru.pritario.core.common.converter.timersToExercises
import ru.pritario.core.common.model.Exercise
import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.presentation.base.BaseInteractor

import rx.Single

class ProgramExercisesInteractor @Inject constructor(
        val programService: ProgramService
) : BaseInteractor() {

    fun loadProgramExercises(programId: String): Single<List<Exercise>> = load {
                timersToExercises(programService.getProgram(programId).days.flatMap { it.timers }).filter {
                    // Names are compared in lowercase, so "Rest", "REST" and the Russian "Отдых"
                    // are all removed.
                    it.name.lowercase() != "rest" && it.name.lowercase() != "отдых"
                }
            }

}
