/*
 * Pairs a profile with its height strides for one profile row.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.adapter

import ru.pritario.timer.domain.profile.ProfileInfo
import ru.pritario.timer.domain.strides.model.Strides

data class ProfileInfoVo(
    val profileInfo: ProfileInfo,
    val height: Strides
)
