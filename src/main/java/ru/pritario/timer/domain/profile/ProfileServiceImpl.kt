/*
 * Wraps ProfileRepository and mirrors each read or save into a StateFlow.
 */
package ru.pritario.timer.domain.profile

import kotlinx.coroutines.flow.MutableStateFlow

class ProfileServiceImpl(
    val repository: ProfileRepository
) : ProfileService {

    /**
     * Holds Empty until getProfileInfo or saveProfile runs, so collectors see stored data only
     * after one of those calls.
     */
    override val profile: MutableStateFlow<ProfileInfo> = MutableStateFlow(ProfileInfo.Empty)

    override fun saveProfile(profileInfo: ProfileInfo) {
        // The value is persisted first and published second, so it is not published if the
        // repository call throws.
        repository.saveProfile(profileInfo)
        profile.value = profileInfo
    }

    override fun getProfileInfo(): ProfileInfo {
        val profileInfo = repository.getProfileInfo()
        profile.value = profileInfo
        return profileInfo
    }


}
