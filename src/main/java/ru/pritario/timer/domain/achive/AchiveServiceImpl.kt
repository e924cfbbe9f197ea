/*
 * Joins stored achievement records with a fixed built-in table of display resources. openEvent
 * tracks an analytics event, then inserts a new unseen record stamped with the current time. It
 * skips the insert when a record with that id already exists. achives maps every record to its
 * display data and orders the list by unlock time; achiveToShow keeps only the unseen ones. showed
 * rewrites a record with the flag set and keeps its first unlock time.
 */
package ru.pritario.timer.domain.achive

import analytics.Analytics
import org.slf4j.Logger
import ru.pritario.timer.R
import ru.pritario.timer.data.db.model.AchiveEntity
import ru.pritario.timer.domain.achive.AchiveId.PROGRAM_COMPLETE
import ru.pritario.timer.domain.achive.AchiveId.PURCHASE_PROGRAM
import ru.pritario.timer.domain.achive.AchiveId.SHARE_PHOTO
import ru.pritario.timer.domain.achive.AchiveId.STRIDES_COMPLETE
import ru.pritario.timer.domain.analytics.event.AchiveAnalytics
import ru.pritario.timer.infrastructure.logger.LoggerFactory

class AchiveServiceImpl(
    val repository: AchiveRepository,
    val analytics: Analytics
) : AchiveService {

    val logger: Logger = LoggerFactory.create("AchiveService")

    /**
     * The analytics event is tracked on every call, including repeats for an id that is already
     * stored; only the first call writes a record.
     */
    override fun openEvent(achiveId: String) {
        analytics.track(AchiveAnalytics.achiveOpenEvent(achiveId))
        // Store the achievement only if it is not recorded yet
        repository
            .getAll()
            .find { it.id == achiveId }
            ?:repository
                .updateAchive(AchiveEntity(
                    id = achiveId,
                    isShowed = false,
                    time = System.currentTimeMillis()
                ))
    }

    /**
     * Because it filters achives(), the result keeps the oldest-first unlock order.
     */
    override fun achiveToShow(): List<Achive> {
        return achives().filter { !it.isShowed }
    }

    /**
     * error() throws IllegalStateException if any stored id has no entry in getDefAchiveData, so
     * one unknown record makes the whole call fail. The list sorts ascending by time, e.g. records
     * at 200 and 100 come back as 100 then 200.
     */
    override fun achives(): List<Achive> {
        return repository
            .getAll()
            .map { achiveEntity ->
                val achiveData = getDefAchiveData()
                    .find { it.id == achiveEntity.id } ?: error("can't find achive info")
                // The id comes from the matched table entry, which equals the entity id by the
                // find above.
                Achive(
                    id = achiveData.id,
                    titleId = achiveData.titleId,
                    descriptionId = achiveData.descriptionId,
                    imageId = achiveData.imageId,
                    isShowed = achiveEntity.isShowed,
                    time = achiveEntity.time
                )
            }
            .sortedBy { it.time }
    }

    /**
     * One entry per AchiveId constant; a new id stored without an entry here makes achives()
     * throw. The list is rebuilt on each call, once per stored record inside achives().
     */
    fun getDefAchiveData(): List<AchiveDefData> {
        return listOf(
            AchiveDefData(
                id = SHARE_PHOTO,
                titleId = R.string.achive_reporter,
                descriptionId = R.string.achive_reporter_message,
                imageId = R.mipmap.ic_achive_reporter
            ),
            AchiveDefData(
                id = PURCHASE_PROGRAM,
                titleId = R.string.achive_innovator,
                descriptionId = R.string.achive_innovator_message,
                imageId = R.mipmap.ic_achive_innovator
            ),
            AchiveDefData(
                id = PROGRAM_COMPLETE,
                titleId = R.string.achive_hero,
                descriptionId = R.string.achive_hero_message,
                imageId = R.mipmap.ic_achive_hero
            ),
            AchiveDefData(
                id = STRIDES_COMPLETE,
                titleId = R.string.achive_navigator,
                descriptionId = R.string.achive_navigator_message,
                imageId = R.mipmap.ic_achive_navigator
            )
        )
    }

    /**
     * Upserts with isShowed true and the stored unlock time, so it also creates a record, stamped
     * now, for an id that was never opened.
     */
    override fun showed(achiveId: String) {
        // Reading the existing time and writing the record are two separate repository calls, not
        // one transaction.
        repository.updateAchive(AchiveEntity(
            id = achiveId,
            isShowed = true,
            time = repository.getAll().find { it.id == achiveId }?.time ?: System.currentTimeMillis()
        ))
    }

    /**
     * Resource ids for one achievement id: title and description strings plus a mipmap image.
     */
    inner class AchiveDefData(
        val id: String,
        val titleId: Int,
        val descriptionId: Int,
        val imageId: Int,
    )
}
