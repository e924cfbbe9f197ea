/*
 * Binds the night-mode switch row. It shows the item's stored state. A tap anywhere on the row
 * flips the switch, writes the new state back into the item and reports it through onItemChecked.
 */
package ru.pritario.timer.presentation.ui.settings.adapter

import androidx.core.view.isVisible
import com.github.pritario.someadapter.SomeHolder

import ru.pritario.timer.R
import ru.pritario.timer.databinding.SettingsSwitcherHolderBinding
import ru.pritario.timer.presentation.ui.settings.SettingsFragment.SettingSwitcherId
import ru.pritario.timer.presentation.ui.settings.model.SettingSwitcherItem

class SettingSwitcherHolder(
    private val binding: SettingsSwitcherHolderBinding,
    private val onItemChecked: (data: SettingSwitcherItem, isChecked: Boolean) -> Unit
) : SomeHolder<SettingSwitcherItem>(binding.root) {
    override fun bind(data: SettingSwitcherItem, position: Int) {
        with(binding) {
            root.apply {
                text.setText(getTitle(data.id))
                switcher.isVisible = true
                switcher.isChecked = data.isChecked
                // The item is updated in place, so if this same object is bound again before the
                // presenter rebuilds the list, it still shows the toggled state.
                setOnClickListener {
                    switcher.isChecked = !switcher.isChecked
                    data.isChecked = switcher.isChecked
                    onItemChecked(
                        data,
                        data.isChecked
                    )
                }
            }
        }
    }

    /**
     * There is no else branch, so each new SettingSwitcherId needs a title here before it
     * compiles.
     */
    private fun getTitle(settingId: SettingSwitcherId): String = itemView.context.getString(
        when (settingId) {
            SettingSwitcherId.NIGHT_MODE -> R.string.settings_general_nightmode
        }
    )
}
