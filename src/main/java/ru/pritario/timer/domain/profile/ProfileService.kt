/*
 * Contract for reading and saving profile info while exposing the latest value as a StateFlow.
 */
package ru.pritario.timer.domain.profile

import kotlinx.coroutines.flow.StateFlow

interface ProfileService {

    val profile: StateFlow<ProfileInfo>

    fun getProfileInfo(): ProfileInfo
    fun saveProfile(profileInfo: ProfileInfo)

}
