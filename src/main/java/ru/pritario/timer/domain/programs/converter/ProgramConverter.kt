/*
 * Converts program data between the catalog model and the stored ProgramDTO record. toEntity
 * builds the record to save. The lambda factories rebuild CatalogProgram and Program from a
 * ProgramInfo and an optional record. When there is no record, a program counts as open only if
 * its price is free, and it starts with ProgramProgress.DEFAULT.
 */
package ru.pritario.timer.domain.programs.converter

import io.realm.RealmList
import ru.pritario.core.common.model.ProgramContent
import ru.pritario.core.common.model.ProgramInfo
import ru.pritario.timer.data.db.model.ProgramDTO
import ru.pritario.timer.data.db.model.RealmInt
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.domain.programs.Program
import ru.pritario.timer.domain.programs.ProgramProgress

class ProgramConverter {

    /**
     * doneTimers is stored as a one-element RealmList; for example, 3 done timers becomes
     * [RealmInt(3)], and progressToModel reads index 0 back as 3.
     */
    fun toEntity(
        info: ProgramInfo,
        progress: ProgramProgress,
        isOpen: Boolean
    ) = ProgramDTO(
        id = info.programId,
        priceId = info.price.id,
        progressDay = progress.currentDayIndex,
        doneTimers = RealmList(RealmInt(progress.doneTimers)),
        lastModifyDate = progress.lastTrainingDay,
        isOpen = isOpen
    )

    /**
     * A stored isOpen wins over the price, so a saved record with isOpen = false keeps a free
     * program closed.
     */
    fun toCatalogProgram(): (ProgramInfo, ProgramDTO?) -> CatalogProgram = { info, dto ->
        val isPurchased = dto?.isOpen ?: info.price.isFree
        CatalogProgram(
            info = info,
            isOpen = isPurchased,
            progress = dto?.let(progressToModel()) ?: ProgramProgress.DEFAULT
        )
    }

    /**
     * An empty doneTimers list gives 0 instead of failing on index 0.
     */
    fun progressToModel(): (ProgramDTO) -> ProgramProgress = {
        ProgramProgress(
            lastTrainingDay = it.lastModifyDate,
            currentDayIndex = it.progressDay,
            doneTimers = it.doneTimers.getOrNull(0)?.value ?: 0
        )
    }

    /**
     * This mirrors toCatalogProgram and also attaches the day list from programContent.
     */
    fun toProgram(): (ProgramInfo, ProgramContent, ProgramDTO?) -> Program = {
                programInfo, programContent, programDTO ->
        val isPurchased = programDTO?.isOpen ?: programInfo.price.isFree
        Program(
            info = programInfo,
            isOpen = isPurchased,
            progress = programDTO?.let(progressToModel()) ?: ProgramProgress.DEFAULT,
            days = programContent.days
        )
    }

}
