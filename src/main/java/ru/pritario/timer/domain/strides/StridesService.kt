/*
 * Service contract for strides and their measures. It covers creating, editing and removing
 * strides, adding and editing measures, and lookups. The current list is exposed as a StateFlow,
 * which always holds a value for new collectors.
 */
package ru.pritario.timer.domain.strides

import kotlinx.coroutines.flow.StateFlow
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides

interface StridesService {

    val stridesFlow: StateFlow<List<Strides>>

    fun measureTypesFor(stridesId: String = ""): List<MeasuresType>

    fun createStrides(strides: Strides)

    fun updateStridesInfo(strides: Strides)

    fun addMeasure(stridesId: String, measure: MeasureStrides)

    fun removeMeasure(stridesId: String, measure: MeasureStrides)

    fun updateMeasureDate(stridesId: String, measure: MeasureStrides, date: Long)

    fun updateMeasureValue(stridesId: String, measure: MeasureStrides, value: Float)

    fun getStrides(): List<Strides>

    fun getStrides(id: String): Strides?

    fun getMeasures(stridesId: String): List<MeasureStrides>

    fun removeStrides(id: String)

    fun findStridesById(id: String): Strides?

    companion object {

        // Shared string keys for the weight and height strides.
        const val WEIGHT = "weight"
        const val HEIGHT = "height"
    }
}
