/*
 * Declares the program operations: browsing the catalog, loading one program with its days,
 * advancing, resetting or storing progress, opening programs, and tracking which programs have
 * been shown.
 */
package ru.pritario.timer.domain.programs

interface ProgramService {

    fun getCatalog(): List<CatalogProgram>

    fun getCatalogProgram(programId: String): CatalogProgram

    fun getProgramsInProgress(): List<Program>

    @Deprecated("use new")
    fun getProgram(programId: String): Program

    suspend fun getProgramNew(programId: String): Program

    fun updateCatalogProgressByDate()

    fun openPrograms(idList: List<String>)

    fun resetProgram(programId: String)

    fun applyProgress(programId: String, progress: ProgramProgress)

    fun isProgramShowed(programId: String): Boolean

    class UpdateProgramProgressEvent(val programId: String)
}
