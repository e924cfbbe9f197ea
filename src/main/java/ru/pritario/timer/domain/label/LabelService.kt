/*
 * Domain-facing label operations, which add a lookup of several labels by id.
 */
package ru.pritario.timer.domain.label

interface LabelService {

    fun getAll(): List<Label>

    fun saveOrUpdate(label: Label)

    fun getByIds(ids: List<String>): List<Label>

    fun findById(id: String): Label?

    fun delete(id: String)
}
