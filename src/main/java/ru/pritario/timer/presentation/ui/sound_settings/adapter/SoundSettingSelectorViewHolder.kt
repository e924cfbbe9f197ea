/*
 * Binds one sound selector row: it shows the setting's name from its type and the chosen sound's
 * name from its id, then reports clicks to the listener.
 */
package ru.pritario.timer.presentation.ui.sound_settings.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.sound_settings.helper.SoundSettingsHelper
import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO

class SoundSettingSelectorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        val layoutId: Int = R.layout.row_sound_setting_selector
    }

    private val nameView: TextView by bindView(R.id.name)
    private val descriptionView: TextView by bindView(R.id.description)

    fun setView(item: SoundSettingVO, listener: SoundSettingsAdapter.SoundSettingsListener?) {
        val context = itemView.context

        nameView.text = SoundSettingsHelper.getSettingsNameByType(context, item.type)
        descriptionView.text = SoundSettingsHelper.getSoundNameById(context, item.sound.id)

        // The listener is read when the row is bound, so a null listener leaves the row clickable
        // but silent. The whole item is passed on, not only its type.
        itemView.setOnClickListener {
            listener?.onSoundSelectorClick(item)
        }
    }
}
