/*
 * Pairs a MeasureStrides value with a MeasuresType, which defaults to NUMBER when omitted.
 */
package ru.pritario.timer.presentation.ui.profile.vo

import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType

data class MeasureVo(
    val measure: MeasureStrides,
    val measuresType: MeasuresType = MeasuresType.NUMBER
)
