/*
 * Implements label storage on a LabelEntity dao, converting each entity to or from Label with
 * LabelEntityConverter on every read and write.
 */
package ru.pritario.timer.domain.label

import ru.pritario.timer.data.db.dao.Dao
import ru.pritario.timer.data.db.model.LabelEntity

class LabelRepositoryImpl(
        val labelDao: Dao<LabelEntity>
) : LabelRepository {

    override fun saveOrUpdate(label: Label) {
        labelDao.saveOrUpdate(LabelEntityConverter.toEntity(label))
    }

    override fun getAll(): List<Label> {
        return labelDao.getAll().map { LabelEntityConverter.toModel(it) }
    }

    override fun findById(id: String): Label? {
        // An id the dao does not find yields null with no conversion.
        return labelDao.findById(id)?.let { LabelEntityConverter.toModel(it) }
    }

    override fun delete(id: String) {
        labelDao.deleteById(id)
    }
}
