/*
 * Checks both directions of BmiCalculator. weightCalculate turns a BMI and a height into a weight
 * in the requested unit. calculate turns a weight and a height back into a BMI. The tests run in
 * metric and imperial units, and Weight handles pounds to kilograms.
 */
package ru.pritario.timer.profile

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType.CM
import ru.pritario.timer.domain.strides.model.MeasuresType.IN
import ru.pritario.timer.domain.strides.model.MeasuresType.KG
import ru.pritario.timer.domain.strides.model.MeasuresType.LB
import ru.pritario.timer.domain.strides.model.Weight
import ru.pritario.timer.presentation.ui.profile.profilecabinet.BmiCalculator

class BmiCalculatorTest {

    /**
     * Only the value is used by these calls. Name and time are left blank.
     */
    private fun measure(value: Float) = MeasureStrides("", 0L, value)

    @Test
    fun rangeBoundsGiveTheScaleWeightsForAHeightAndBack() {
        val bounds = listOf(18.5f, 25f, 30f, 35f)
        val kg = bounds.map { BmiCalculator.weightCalculate(it, measure(175f), CM, KG) }
        // At 1.75 m, height squared is 3.0625, so 18.5 gives 56.656 and 25 gives 76.5625. Both are
        // rounded to two decimals.
        assertEquals(listOf(56.66f, 76.56f, 91.88f, 107.19f), kg.map { Math.round(it * 100) / 100f })
        val lb = bounds.map { BmiCalculator.weightCalculate(it, measure(70f), IN, LB) }
        // 70 in is 1.778 m, and squared that is 3.1613. 18.5 × 3.1613 is 58.48 kg, which is about
        // 128.9 lb.
        assertEquals(listOf(128.9f, 174.2f, 209.1f, 243.9f), lb.map { Math.round(it * 10) / 10f })
        // Feeding each weight back gives the same BMI within 0.001, so the two functions invert
        // each other in both unit systems.
        bounds.forEachIndexed { i, bmi ->
            assertEquals(bmi, BmiCalculator.calculate(measure(kg[i]), KG, measure(175f), CM), 0.001f)
            assertEquals(bmi, BmiCalculator.calculate(measure(lb[i]), LB, measure(70f), IN), 0.001f)
        }
    }

    @Test
    fun poundsAndInchesConvertToKilogramsAndMetres() {
        assertEquals(70f, Weight.weightInKg(154.3236f, LB), 0.0001f)
        assertEquals(154.3236f, Weight.weightKgToType(70f, LB), 0.0001f)
        assertEquals(70f, Weight.weightInKg(70f, KG))
        assertEquals(1.778f, BmiCalculator.lengthToM(measure(70f), IN), 0.0001f)
        assertEquals(1.75f, BmiCalculator.lengthToM(measure(175f), CM), 0.0001f)
        // 154.3236 lb is 70 kg and 68.8976 in is 1.75 m, so 70 / 3.0625 gives 22.857.
        assertEquals(22.857f, BmiCalculator.calculate(measure(154.3236f), LB, measure(68.8976f), IN), 0.001f)
    }
}
