/*
 * Converts weights between pounds and kilograms. LB values scale by 0.45359236, and every other
 * unit passes through unchanged.
 */
package ru.pritario.timer.domain.strides.model

object Weight {
    /**
     * Reverses weightInKg, so 1 kg shown as LB gives about 2.2046.
     */
    val weightKgToType: (Float, MeasuresType) -> Float =
        { value, type ->
            when (type) {
                MeasuresType.LB -> value / 0.45359236f
                else -> value
            }
        }

    /**
     * Uses the latest measure, or 0 when there is none.
     */
    fun weightInKg(strides: Strides) = weightInKg(strides.lastMeasure, strides.measuresType)
    fun weightInKg(measure: MeasureStrides, type: MeasuresType) = weightInKg(measure.value, type)
    fun weightInKg(value: Float, type: MeasuresType): Float {
        return when (type) {
            MeasuresType.LB -> value * 0.45359236f
            else -> value
        }
    }
}
