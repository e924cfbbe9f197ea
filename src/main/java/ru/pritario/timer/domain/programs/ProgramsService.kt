/*
 * Declares operations for reading in-progress and catalog programs, opening or resetting programs,
 * and applying progress. It also holds an event type that names the affected program id.
 */
package ru.pritario.timer.domain.programs

interface ProgramsService {

    fun getProgramsInProgress(): List<Program>

    fun getProgram(programId: String): Program

    fun getCatalogProgram(programId: String): CatalogProgram?

    fun getCatalog(): List<CatalogProgram>

    fun openPrograms(idList: List<String>)

    fun resetProgram(programId: String)

    fun applyProgress(programId: String, progress: ProgramProgress)

    fun updateCatalogProgressByDate()

    class UpdateProgramProgressEvent(val programId: String)

}
