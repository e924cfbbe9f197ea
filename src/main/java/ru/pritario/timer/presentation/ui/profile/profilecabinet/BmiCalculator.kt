package ru.pritario.timer.presentation.ui.profile.profilecabinet

import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Weight

object BmiCalculator {
    /**
     * bmi = mass(kg) / height^2(m)
     *
     * [bmi] - индекс массы тела
     * [weight] - вес
     * [weightType] - тип веса
     * [height] - рост
     * [heightType] - тип роста
     */
    fun calculate(weight: MeasureStrides, weightType: MeasuresType, height: MeasureStrides, heightType: MeasuresType): Float {
        val heightInMeters = lengthToM(height, heightType)
        // Example: 70 kg and 175 cm give 70 / (1.75 * 1.75) ≈ 22.86. A zero height gives Infinity
        // or NaN, not an exception.
        return Weight.weightInKg(weight, weightType) / (heightInMeters * heightInMeters)
    }

    val weightFromKg =  { weight: Float, type: MeasuresType ->
        when (type) {
            // There are 0.45359236 kg in a pound, so 70 kg ≈ 154.3 lb. Any other type is returned
            // unchanged, as kg.
            MeasuresType.LB -> weight / 0.45359236f
            else -> weight
        }
    }

    /**
     * mass(kg) = bmi * heigth^2(m)
     * [bmi] - индекс массы тела
     * [height] - рост
     * [heightType] - тип роста
     * [weightType] - тип веса
     */
    fun weightCalculate(bmi: Float, height: MeasureStrides, heightType: MeasuresType, weightType: MeasuresType): Float {
        val heightInMeters = lengthToM(height, heightType)
        // Example: bmi 22 at 1.75 m gives 67.375 kg before any unit conversion.
        val weightInKg = heightInMeters * heightInMeters * bmi
        return weightFromKg(weightInKg, weightType)
    }

    val lengthToM = { length: MeasureStrides, type: MeasuresType ->
        when (type) {
            MeasuresType.CM -> length.value / 100f
            // Example: 70 in → 177.8 cm → 1.778 m. Any other type is taken as already in meters.
            MeasuresType.IN -> (length.value * 2.54f) / 100f
            else -> length.value
        }
    }
}
