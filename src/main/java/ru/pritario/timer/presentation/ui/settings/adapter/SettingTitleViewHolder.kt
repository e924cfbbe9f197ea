/*
 * Binds a section header, mapping each SettingsTitleId to its localized heading. The when is
 * exhaustive, so a new title id needs a branch here before it compiles.
 */
package ru.pritario.timer.presentation.ui.settings.adapter

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.timer.R
import ru.pritario.timer.databinding.SettingTitleHolderBinding
import ru.pritario.timer.presentation.ui.settings.SettingsFragment.SettingsTitleId

class SettingTitleViewHolder(
    private val binding: SettingTitleHolderBinding
) : SomeHolder<SettingsTitleId>(binding.root) {
    override fun bind(data: SettingsTitleId, position: Int) {
        with(binding) {
            root.apply {
                binding.title.text = when (data) {
                    SettingsTitleId.WORKOUTS -> context.getString(R.string.workout)
                    SettingsTitleId.GENERAL -> context.getString(R.string.settings_general)
                }
            }
        }
    }
}
