/*
 * Provides the program catalog to the programs screen as a Single by running the service's catalog
 * request inside the base interactor's load helper.
 */
package ru.pritario.timer.presentation.ui.programs

import javax.inject.Inject
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.presentation.base.BaseInteractor
import rx.Single

class ProgramsInteractor @Inject constructor(
        val programService: ProgramService
) : BaseInteractor() {

    fun getCatalog(): Single<List<CatalogProgram>> = load {
        programService.getCatalog()
    }
}
