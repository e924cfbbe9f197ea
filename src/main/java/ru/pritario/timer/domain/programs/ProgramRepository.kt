/*
 * Stores each user's program state as ProgramDTO rows in Realm, read inside read and written
 * inside transaction. It also keeps a set of program ids in Prefs under one key. Reads copy
 * results out of Realm, so callers receive detached objects.
 */
package ru.pritario.timer.domain.programs

import io.realm.Realm
import ru.pritario.timer.data.db.BaseRepository
import ru.pritario.timer.data.db.model.ProgramDTO
import ru.pritario.timer.infrastructure.android.prefs.Prefs

class ProgramRepository(private val programPrefs: Prefs) : BaseRepository {

    companion object {
        const val PREFS = "program_repository"
        private const val ARG_SHOWED_PROGRAMS = "showed_programs"
    }

    fun getPrograms(): List<ProgramDTO> = read {
        // copyFromRealm detaches the managed results, so the returned list stays usable after the
        // read block ends.
        it.copyFromRealm(it.where(ProgramDTO::class.java).findAll())
    }

    fun getProgram(programId: String): ProgramDTO? = read {
        it.where(ProgramDTO::class.java).equalTo("id", programId).findFirst()
            ?.let { dto -> return@read it.copyFromRealm(dto) }
        return@read null
    }

    fun updateProgram(program: ProgramDTO) {
        transaction {
            it.copyToRealmOrUpdate(program)
        }
    }

    fun showedPrograms(): Set<String> {
        return programPrefs.getStringSet(ARG_SHOWED_PROGRAMS, setOf())
    }

    fun showedProgram(programId: String) {
        // Reads the whole set, adds the id and writes it back; adding an id already present leaves
        // the set unchanged.
        programPrefs[ARG_SHOWED_PROGRAMS] = showedPrograms() + programId
    }
}
