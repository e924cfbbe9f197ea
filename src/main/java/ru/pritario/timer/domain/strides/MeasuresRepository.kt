/*
 * Stores, reads, edits and deletes strides measurements in Realm, inside the transaction and read
 * blocks from BaseRepository. A measure has no id of its own. Edits and removals find it by the
 * exact stridesId, date and value triple.
 */
package ru.pritario.timer.domain.strides

import ru.pritario.timer.data.db.BaseRepository
import ru.pritario.timer.data.db.model.MeasureStridesDTO
import ru.pritario.timer.domain.strides.model.MeasureStrides

class MeasuresRepository : BaseRepository {

    fun save(measure: MeasureStridesDTO) {
        transaction { realm ->
            realm.copyToRealm(measure)
        }
    }

    /**
     * copyFromRealm returns unmanaged copies of every stored measure, across all strides.
     */
    fun getAll(): List<MeasureStridesDTO> = read { realm ->
        realm.copyFromRealm(realm.where(MeasureStridesDTO::class.java).findAll())
    }

    /**
     * Rows become plain MeasureStrides objects inside the read block; the newest-first sort runs
     * afterwards on that list.
     */
    fun findByStridesId(stridesId: String): List<MeasureStrides> = read { realm ->
        realm.where(MeasureStridesDTO::class.java).equalTo("stridesId", stridesId).findAll()
            .map { MeasureStrides(stridesId, it.date, it.value) }
    }.sortedByDescending { it.date }

    /**
     * The old date and value in measure locate the row, and only its date is replaced.
     */
    fun updateDate(
        stridesId: String,
        measure: MeasureStrides,
        value: Long
    ) = find(stridesId, measure.date, measure.value) {
        it.date = value
    }

    fun update(
        stridesId: String,
        measure: MeasureStrides,
        value: Float
    ) = find(stridesId, measure.date, measure.value) {
        it.value = value
    }

    /**
     * Matches on exact equality, including the Float value. Only the first matching row goes to
     * callback. If nothing matches, the transaction changes nothing.
     */
    private fun find(
        stridesId: String,
        date: Long,
        value: Float,
        callback: (MeasureStridesDTO) -> Unit
    ) {
        transaction { realm ->
            realm.where(MeasureStridesDTO::class.java)
                .equalTo("stridesId", stridesId)
                .equalTo("date", date)
                .equalTo("value", value)
                .findFirst()
                ?.also(callback)
        }
    }

    /**
     * Like find, this deletes only the first row with that date and value, so one of two identical
     * measures is kept.
     */
    fun removeMeasure(stridesId: String, measures: MeasureStrides) {
        transaction { realm ->
            realm.where(MeasureStridesDTO::class.java)
                .equalTo("stridesId", stridesId)
                .equalTo("date", measures.date)
                .equalTo("value", measures.value)
                .findFirst()
                ?.deleteFromRealm()
        }
    }

    /**
     * Deletes every measure whose stridesId matches. Nothing happens when there are none.
     */
    fun removeAllMeasure(stridesId: String) {
        transaction { realm ->
            realm.where(MeasureStridesDTO::class.java)
                .equalTo("stridesId", stridesId)
                .findAll()
                .deleteAllFromRealm()
        }
    }


}
