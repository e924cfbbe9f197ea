/*
 * Builds a FullProfile by looking up the weight and height Strides under fixed ids and
 * substituting empty placeholders when they are missing, then reading the profile info through
 * ProfileService.
 */
package ru.pritario.timer.domain.profile

import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.Strides

class FullProfileUseCaseImpl(
    val profileService: ProfileService,
    val stridesService: StridesService
) : FullProfileUseCase {
    override suspend fun getFullProfile(): FullProfile {
        // A missing record falls back to the empty weight or height, so neither field is ever
        // null.
        val weight = stridesService.findStridesById("weight") ?: Strides.EmptyWeight
        val height = stridesService.findStridesById("height") ?: Strides.EmptyHeight
        // Reading through the service also pushes the value into its profile StateFlow.
        val profileInfo = profileService.getProfileInfo()
        return FullProfile(profileInfo = profileInfo, weight = weight, height = height)
    }
}
