/*
 * Binds the on/off row: it shows the setting's name and a switch that reflects whether the item's
 * sound is SOUND_ENABLE_ID. A click on the row flips the switch, then tells the listener which way
 * it went.
 */
package ru.pritario.timer.presentation.ui.sound_settings.adapter

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.sound_settings.Sounds
import ru.pritario.timer.presentation.ui.sound_settings.helper.SoundSettingsHelper
import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO

class SoundSettingToggleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        val layoutId: Int = R.layout.row_sound_setting_toggle
    }

    private val nameView: TextView by bindView(R.id.name)
    private val checkboxView: SwitchCompat by bindView(R.id.checkbox)

    fun setView(item: SoundSettingVO, listener: SoundSettingsAdapter.SoundSettingsListener?) {
        val context = itemView.context

        nameView.text = SoundSettingsHelper.getSettingsNameByType(context, item.type)
        // Only SOUND_ENABLE_ID counts as on; SOUND_DISABLE_ID or any other sound shows the switch
        // off.
        checkboxView.isChecked = (item.sound == Sounds.SOUND_ENABLE_ID)

        // The switch is flipped here but the item is left as it is, so a later rebind shows the
        // state of item.sound again unless the listener updates it.
        itemView.onClick {
            if (checkboxView.isChecked) {
                checkboxView.isChecked = false
                listener?.onSoundToggleUncheck(item)
            } else {
                checkboxView.isChecked = true
                listener?.onSoundToggleCheck(item)
            }
        }
    }
}
