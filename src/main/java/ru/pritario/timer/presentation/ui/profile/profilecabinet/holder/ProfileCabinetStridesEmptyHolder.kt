/*
 * Holds the layout for a StridesEmpty list row. bind changes nothing, so each such row shows its
 * layout as inflated.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.holder

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.timer.databinding.ProfileCabinetStridesEmptyHolderBinding

class ProfileCabinetStridesEmptyHolder(
    val binding: ProfileCabinetStridesEmptyHolderBinding
) : SomeHolder<StridesEmpty>(binding.root) {
    override fun bind(data: StridesEmpty, position: Int) {
    }
}
