/*
 * Binds one clickable settings row. The title and optional subtitle come from the row's id, the
 * icon is optional, and a tap reaches onItemClick only when the row's type is SettingType.Clicked.
 * The switch view in this layout is always hidden for these rows.
 */
package ru.pritario.timer.presentation.ui.settings.adapter

import android.view.View
import androidx.core.view.isVisible
import com.github.pritario.someadapter.SomeHolder

import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.databinding.SettingsListItemBinding
import ru.pritario.timer.presentation.ui.settings.SettingsFragment.SettingId
import ru.pritario.timer.presentation.ui.settings.SettingsFragment.SettingType
import ru.pritario.timer.presentation.ui.settings.SettingsFragment.SettingsVO

class SettingItemViewHolder(
    val binding: SettingsListItemBinding,
    val onItemClick: (SettingsVO) -> Unit
) : SomeHolder<SettingsVO>(binding.root) {
    override fun bind(data: SettingsVO, position: Int) {
        with(binding) {
            root.apply {
                text.setText(getTitle(data.id))
                subtitle.setText(getSubTitle(data.id))
                // The same lookup runs again here. Visibility depends only on whether the resolved
                // text is blank, so an id that maps to R.string.empty decides visibility by that
                // resource's text.
                subtitle.visibility =
                    if (getSubTitle(data.id).isBlank()) View.GONE
                    else View.VISIBLE
                switcher.visibility = View.GONE
                // Rows of any other type still receive the click listener, but the tap does
                // nothing.
                onClick {
                    if (data.type is SettingType.Clicked)
                        onItemClick(data)
                }

                // Hidden when no image is set, so a recycled holder never shows the previous row's
                // icon.
                icon.isVisible = data.resImage != null
                data.resImage?.let { icon.setImageResource(it) }
            }
        }
    }

    /**
     * The when has no else branch, so adding a SettingId fails to compile until it gets a title
     * here.
     */
    private fun getTitle(settingId: SettingId): String = itemView.context.getString(
        when (settingId) {
            SettingId.SOUND -> R.string.settings_sound
            SettingId.VIBRATION -> R.string.vibration
            SettingId.INTEGRATION -> R.string.integration
            SettingId.BLE -> R.string.settings_ble_name
            SettingId.ABOUT -> R.string.about_title
            SettingId.BACKUP -> R.string.settings_backup_title
            SettingId.DEBUG -> R.string.debug
        }
    )

    /**
     * VIBRATION, ABOUT, BACKUP and DEBUG fall to the else branch.
     */
    private fun getSubTitle(settingId: SettingId): String = itemView.context.getString(
        when (settingId) {
            SettingId.SOUND -> R.string.settings_sound_description
            SettingId.INTEGRATION -> R.string.integration_apps
            SettingId.BLE -> R.string.settings_ble_message
            else -> R.string.empty
        }
    )
}
