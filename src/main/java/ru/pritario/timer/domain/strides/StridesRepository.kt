/*
 * Maps stored Realm strides records to domain Strides and back. Reads go through the base class's
 * read helper and writes through its transaction helper.
 */
package ru.pritario.timer.domain.strides

import android.util.Log

import java.util.UUID

import ru.pritario.timer.data.converter.convertMeasureTypeToDTO
import ru.pritario.timer.data.converter.convertMeasureTypeToVO
import ru.pritario.timer.data.db.BaseRepository
import ru.pritario.timer.data.db.model.MeasureStridesDTO
import ru.pritario.timer.data.db.model.StridesDTO
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Strides

class StridesRepository: BaseRepository {

    fun getStridesList(): List<Strides> = read { realm ->
        var strides = realm.where(StridesDTO::class.java).findAll()
       return@read strides.map {

            // Measures are matched by stridesId and sorted by date in ascending order, so the last
            // element is the most recent measure.
            val measures = realm.where(MeasureStridesDTO::class.java).equalTo("stridesId", it.id).findAll().sort("date")

            // A strides with no measures gets a null lastMeasure instead of failing.
            val lastMeasure = if (measures.isEmpty()) {
                null
            } else {
               MeasureStrides(measures.last()!!.date, measures.last()!!.value)
            }
           Strides(it.id, it.name, it.destination, lastMeasure, convertMeasureTypeToVO(it.measuresType))
        }
    }


    fun updateStrides(strides: Strides) = transaction { realm ->
        try {
        var dto = StridesDTO(strides.id, strides.name, strides.destination, "", convertMeasureTypeToDTO(strides.measuresType))
        // An empty id marks a new strides, which gets a fresh random UUID before it is saved.
        if (dto.id == "") {
            dto.id = UUID.randomUUID().toString()
        }
        // Inserts the record, or overwrites the one with the same primary key.
        realm.copyToRealmOrUpdate(dto)
        } catch (e: Exception) {
            // Logs the failure with the strides id, then rethrows it so callers still see the
            // error.
            Log.e("StridesRepository", "Failed to save strides ${strides.id}", e)
            throw e
        }
    }

    /**
     * Deletes the first strides with this id; if no record matches, nothing happens.
     */
    fun removeStrides(id: String) = transaction { realm ->
        realm.where(StridesDTO::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
    }

}
