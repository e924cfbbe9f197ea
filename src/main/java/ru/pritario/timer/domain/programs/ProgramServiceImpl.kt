/*
 * Combines static program data from ProgramProvider with the user's stored ProgramDTO rows from
 * ProgramRepository, using ProgramConverter to build CatalogProgram and Program objects. Writes go
 * back through the repository, and applyProgress and resetProgram each send an
 * UpdateProgramProgressEvent on EventBus. updateCatalogProgressByDate walks every stored row and
 * reuses getProgram and applyProgress, so each program is re-read from both sources. getProgramNew
 * only moves the blocking getProgram onto dispatcher.io.
 */
package ru.pritario.timer.domain.programs

import io.realm.RealmList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import ru.pritario.timer.data.datasource.ProgramProvider
import ru.pritario.timer.data.db.model.ProgramDTO
import ru.pritario.timer.domain.programs.converter.ProgramConverter
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.utils.findDatesOfDay

class ProgramServiceImpl @Inject constructor(
    private val programRepository: ProgramRepository,
    private val programProvider: ProgramProvider,
    private val dispatcher: Dispatcher
) : ProgramService {

    private val logger: Logger = LoggerFactory.create(this)

    val converter = ProgramConverter()

    /**
     * Each catalog entry is paired with its stored DTO, or with null when none exists; getPrograms
     * is queried again for every entry.
     */
    override fun getCatalog(): List<CatalogProgram> = programProvider.getCatalogs().map {
        converter.toCatalogProgram().invoke(
            it,
            programRepository.getPrograms().find { program -> program.id == it.programId }
        )
    }

    override fun getCatalogProgram(programId: String): CatalogProgram {
        // Throws a NullPointerException when no catalog entry has this programId.
        return getCatalog().find { it.info.programId == programId }!!
    }

    /**
     * Keeps started but unfinished programs: with a duration of 10, indexes 1 through 9 pass, and
     * 0 and 10 do not. The days for each match are loaded from the provider.
     */
    override fun getProgramsInProgress(): List<Program> = getCatalog()
        .filter { it.progress.currentDayIndex > 0 && it.progress.currentDayIndex < it.info.duration }
        .map {
            Program(
                it.info,
                it.isOpen,
                it.progress,
                programProvider.getProgram(it.info.programId).days
            )
        }.apply {
            logger.trace("getCatalogProgram: " + joinToString(separator = "->") { it.progress.toString() })
        }

    override suspend fun getProgramNew(programId: String): Program {
        // The caller suspends while the provider and Realm reads run on dispatcher.io.
        return withContext(dispatcher.io) {
            getProgram(programId)
        }
    }

    @Deprecated("use new")
    override fun getProgram(programId: String): Program {
        val program = programProvider.getProgram(programId)
        val info = programProvider.getProgramInfo(programId)
        // Null is passed as the stored row when the user has none for this program.
        return converter.toProgram().invoke(
            info,
            program,
            programRepository.getPrograms().find { it.id == info.programId }
        )
    }

    override fun updateCatalogProgressByDate() =
        programRepository.getPrograms().forEach { dto ->
            getProgram(dto.id).let {
                if(it.isDone()) return@forEach
                // Skip rest days that are already over
                while (it.progress.currentDayIndex < it.info.duration && it.day().isRestDay && (it.progress.lastTrainingDay + TimeUnit.DAYS.toMillis(1)) < findDatesOfDay(System.currentTimeMillis()).second) {
                    // Each pass advances one rest day and clears doneTimers. Passes stop at the
                    // program's end, at a non-rest day, or once lastTrainingDay plus one day is no
                    // longer below the second value for now. For example, if that value is 2.5
                    // days after lastTrainingDay, at most two days advance.
                    it.progress.lastTrainingDay += TimeUnit.DAYS.toMillis(1)
                    it.progress.currentDayIndex++
                    it.progress.doneTimers = 0
                }
                // Saves only when the walk changed lastTrainingDay from the stored lastModifyDate,
                // which avoids needless writes and events.
                if (dto.lastModifyDate != it.progress.lastTrainingDay) {
                    applyProgress(dto.id, it.progress)
                }
            }
        }

    override fun openPrograms(idList: List<String>) {
        val clientPrograms = programRepository.getPrograms()
        // idList holds price ids, not program ids.
        val catalogs = programProvider.getCatalogs().filter { idList.contains(it.price.id) }
        catalogs.forEach { catalogProgram ->
            val clientProgram = clientPrograms.find { it.priceId == catalogProgram.price.id }

            // An existing row keeps its progress and only gets isOpen set to true; otherwise a new
            // row is keyed by the catalog's programId.
            if (clientProgram != null) {
                clientProgram.isOpen = true
                programRepository.updateProgram(clientProgram)
            } else {
                programRepository.updateProgram(
                    ProgramDTO(
                        id = catalogProgram.programId,
                        priceId = catalogProgram.price.id,
                        isOpen = true
                    )
                )
            }
        }
    }

    override fun resetProgram(programId: String) {
        logger.trace("resetProgram")
        val clientProgram = programRepository.getProgram(programId)
        // When no stored row exists, nothing is written and no event is sent.
        if (clientProgram != null) {
            // Only id, priceId and isOpen carry over; day index, done workouts and modify date
            // start from zero.
            programRepository.updateProgram(
                ProgramDTO(
                    id = clientProgram.id,
                    priceId = clientProgram.priceId,
                    isOpen = clientProgram.isOpen,
                    progressDay = 0,
                    doneTimers = RealmList(),
                    lastModifyDate = 0L
                )
            )
            EventBus.send(ProgramService.UpdateProgramProgressEvent(programId))
        }
    }

    override fun applyProgress(programId: String, progress: ProgramProgress) {

        // Loaded only for info and isOpen; the given progress replaces the stored progress.
        val cur = getProgram(programId)
        logger.trace("applyProgress: $progress")
        programRepository.updateProgram(
            converter.toEntity(
                cur.info,
                progress,
                cur.isOpen
            )
        )
        EventBus.send(ProgramService.UpdateProgramProgressEvent(programId))
    }

    // Returns whether the program was shown before and marks it as shown
    override fun isProgramShowed(programId: String): Boolean {
        val res = programRepository.showedPrograms().contains(programId)
        if (!res) {
            programRepository.showedProgram(programId)
        }
        return res
    }
}
