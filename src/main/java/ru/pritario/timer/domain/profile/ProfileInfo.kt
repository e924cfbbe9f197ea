/*
 * Profile birthday and gender, with Empty as the starting value before anything has been read.
 */
package ru.pritario.timer.domain.profile

data class ProfileInfo(
    val birthday: Long,
    val gender: Gender,
) {
    companion object {
        val Empty = ProfileInfo(
            birthday = 0,
            gender = Male
        )
    }
}
