/*
 * Storage contract for labels, keyed by their string id.
 */
package ru.pritario.timer.domain.label

interface LabelRepository {

    fun saveOrUpdate(label: Label)

    fun getAll(): List<Label>

    fun findById(id: String): Label?

    fun delete(id: String)

}
