/*
 * Contract for listing, saving and deleting Strides by id.
 */
package ru.pritario.timer.domain.strides

import ru.pritario.timer.domain.strides.model.Strides

interface StridesRep {

    fun getStridesList(): List<Strides>

    fun saveStrides(strides: Strides)

    fun delete(id: String)
}
