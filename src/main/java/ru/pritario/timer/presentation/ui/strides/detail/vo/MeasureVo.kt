/*
 * Pairs one stride measure with its strides and a diff that defaults to zero.
 */
package ru.pritario.timer.presentation.ui.strides.detail.vo

import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Strides

data class MeasureVo(
	val measureStrides: MeasureStrides,
	val strides: Strides,
	val diff: Float = 0f
)
