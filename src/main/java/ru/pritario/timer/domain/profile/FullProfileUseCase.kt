/*
 * Contract for assembling a FullProfile; it is suspend, so callers must run it in a coroutine.
 */
package ru.pritario.timer.domain.profile

interface FullProfileUseCase {
    suspend fun getFullProfile(): FullProfile
}
