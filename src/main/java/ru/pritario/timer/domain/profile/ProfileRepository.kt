/*
 * Maps ProfileInfo to and from SPProvider field by field and keeps no copy of its own.
 */
package ru.pritario.timer.domain.profile

import javax.inject.Inject

import ru.pritario.timer.data.db.SPProvider

class ProfileRepository @Inject constructor(private val spProvider: SPProvider) {
    /**
     * Builds a fresh ProfileInfo on every call from the provider's current values.
     */
    fun getProfileInfo() = ProfileInfo(
        birthday = spProvider.getBirthday(),
        gender = spProvider.getGender()
    )

    /**
     * Writes birthday and gender through two separate provider calls.
     */
    fun saveProfile(profileInfo: ProfileInfo) {
        spProvider.setBirthday(profileInfo.birthday)
        spProvider.setGender(profileInfo.gender)
    }
}
