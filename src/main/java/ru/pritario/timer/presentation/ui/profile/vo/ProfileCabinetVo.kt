/*
 * Bundles a ProfileDto with its list of Strides, and offers one shared DEFAULT instance.
 */
package ru.pritario.timer.presentation.ui.profile.vo

import ru.pritario.timer.data.dto.Gender
import ru.pritario.timer.data.dto.ProfileDto
import ru.pritario.timer.domain.strides.model.Strides

data class ProfileCabinetVo(
    val profileDto: ProfileDto,
    val strides: List<Strides>
) {

    companion object {
        /**
         * DEFAULT holds zero numbers, Gender.MAN and an empty strides list.
         */
        val DEFAULT = ProfileCabinetVo(
            profileDto = ProfileDto(
                0L,
                Gender.MAN,
                0f
            ),
            strides = emptyList()
        )
    }

}
