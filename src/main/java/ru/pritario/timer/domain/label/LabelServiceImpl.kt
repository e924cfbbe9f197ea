/*
 * Passes each label operation straight to the repository; only getByIds adds logic of its own.
 */
package ru.pritario.timer.domain.label

class LabelServiceImpl(
    private val labelRepository: LabelRepository
) : LabelService {

    override fun getAll(): List<Label> = labelRepository.getAll()

    override fun saveOrUpdate(label: Label) {
        labelRepository.saveOrUpdate(label)
    }

    /**
     * Unknown ids are dropped and duplicates kept in input order: [a, missing, a] gives two
     * labels.
     */
    override fun getByIds(ids: List<String>): List<Label> {
        return ids.mapNotNull { findById(it) }
    }

    override fun findById(id: String): Label? {
        return labelRepository.findById(id)
    }

    override fun delete(id: String) {
        labelRepository.delete(id)
    }
}
