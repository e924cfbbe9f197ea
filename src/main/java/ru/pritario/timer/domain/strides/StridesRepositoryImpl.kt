/*
 * Builds the strides list from the strides DAO and MeasuresRepository. It delegates saves and
 * deletes to the DAO through StridesConverter.
 */
package ru.pritario.timer.domain.strides

import ru.pritario.timer.data.db.dao.Dao
import ru.pritario.timer.data.db.model.StridesDTO
import ru.pritario.timer.domain.strides.converter.StridesConverter
import ru.pritario.timer.domain.strides.model.Strides

class StridesRepositoryImpl(
    private val stridesDao: Dao<StridesDTO>,
    private val measuresRepository: MeasuresRepository
): StridesRep {
    override fun getStridesList(): List<Strides> {
        // All measures load once here. The converter then gets a lookup that filters this list by
        // strides id, which scans the whole list on each call.
        val measures = measuresRepository.getAll()
        return stridesDao.getAll()
            .map { StridesConverter.fromEntity(it) { measures.filter { measure -> measure.stridesId == it } } }
    }

    override fun saveStrides(strides: Strides) {
        // saveOrUpdate lets one call serve both new and edited strides.
        stridesDao.saveOrUpdate(StridesConverter.toEntity(strides))
    }


    override fun delete(id: String) {
        stridesDao.deleteById(id)
    }
}
