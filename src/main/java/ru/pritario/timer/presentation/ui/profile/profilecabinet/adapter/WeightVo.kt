/*
 * Carries weight and height strides together, since BMI needs both.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.adapter

import ru.pritario.timer.domain.strides.model.Strides

data class WeightVo(
    val weight: Strides,
    val height: Strides
)
