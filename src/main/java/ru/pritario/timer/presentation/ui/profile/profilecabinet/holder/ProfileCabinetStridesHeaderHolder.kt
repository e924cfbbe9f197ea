/*
 * Holds the layout for a StridesHeader list row. bind changes nothing, so each such row shows its
 * layout as inflated.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.holder

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.timer.databinding.ProfileCabinetStridesHeaderHolderBinding

class ProfileCabinetStridesHeaderHolder(
    val binding: ProfileCabinetStridesHeaderHolderBinding
) : SomeHolder<StridesHeader>(binding.root) {
    override fun bind(data: StridesHeader, position: Int) {
    }
}
