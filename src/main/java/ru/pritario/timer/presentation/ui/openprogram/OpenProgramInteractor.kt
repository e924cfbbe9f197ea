/*
 * Wraps program service calls for the open-program screen as Rx types, using the base class
 * helpers: unlocking by price id as a Completable, and catalog lookup as a Single.
 */
package ru.pritario.timer.presentation.ui.openprogram

import javax.inject.Inject

import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.presentation.base.BaseInteractor

import rx.Completable
import rx.Single

class OpenProgramInteractor @Inject constructor(
    private val programService: ProgramService
) : BaseInteractor() {

    fun openProgram(priceId: String) : Completable{
        return completable {
            // The service takes a list, so the single price id is wrapped in one.
            programService.openPrograms(listOf(priceId))
        }
    }

    fun getProgram(programId: String): Single<CatalogProgram> {
        return load {
            programService.getCatalogProgram(programId)
        }
    }
}
