/*
 * Holds a Strides value together with a mutable list of its MeasureStrides entries.
 */
package ru.pritario.timer.presentation.ui.strides

import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Strides

data class StridesDetailVO (
    val strides: Strides,
    val measures: MutableList<MeasureStrides>
)
