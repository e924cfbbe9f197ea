/*
 * Lists sound settings in a RecyclerView. Each row is a selector except the last, which is the
 * on/off toggle. getItemViewType picks the kind, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder casts to that holder and binds the item with the current listener.
 */
package ru.pritario.timer.presentation.ui.sound_settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO

class SoundSettingsAdapter(var items: List<SoundSettingVO>, var listener: SoundSettingsAdapter.SoundSettingsListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val SELECTOR = 1
    @JvmField
    val TOGGLE = 2

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than TOGGLE gets a selector holder.
        return if (viewType == TOGGLE) {
            val view: View = LayoutInflater.from(parent.context).inflate(SoundSettingToggleViewHolder.layoutId, parent, false)
            SoundSettingToggleViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(SoundSettingSelectorViewHolder.layoutId, parent, false)
            SoundSettingSelectorViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is valid only because onCreateViewHolder makes a holder of the same kind for
        // each viewType.
        if (holder.itemViewType == TOGGLE) {
            (holder as SoundSettingToggleViewHolder).setView(items[position], listener)
        } else {
            (holder as SoundSettingSelectorViewHolder).setView(items[position], listener)
        }
    }

    // The last row is the on/off toggle, all others are sound selectors
    override fun getItemViewType(position: Int): Int {
        // With 4 items, position 3 is TOGGLE and 0 to 2 are SELECTOR; with a single item, that
        // item becomes the toggle.
        if (items.size - 1 == position)
            return TOGGLE
        else
            return SELECTOR
    }

    /**
     * Receives row clicks: selector rows call onSoundSelectorClick, and the toggle calls check or
     * uncheck to match its new state.
     */
    interface SoundSettingsListener {

        fun onSoundSelectorClick(item: SoundSettingVO)

        fun onSoundToggleCheck(item: SoundSettingVO)

        fun onSoundToggleUncheck(item: SoundSettingVO)
    }
}
