/*
 * Bundles profile info with the weight and height Strides records that FullProfileUseCaseImpl
 * assembles.
 */
package ru.pritario.timer.domain.profile

import ru.pritario.timer.domain.strides.model.Strides

data class FullProfile(
    val profileInfo: ProfileInfo,
    val weight: Strides,
    val height: Strides,
)
