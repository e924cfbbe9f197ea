/*
 * Shows each Integration as a row with its name and a toggle set from its enabled flag. Callers
 * assign items and listener directly, and tapping anywhere on a row passes that row's Integration
 * to the listener.
 */
package ru.pritario.timer.presentation.ui.integration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.model.Integration

class IntegrationsSettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter by itself, so call updateIntegrationView
     * afterwards to redraw.
     */
    var items: List<Integration> = emptyList()
    var listener: OnItemClickLiestener? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(ItemViewHolder.layoutId, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).setView(items[position], listener)
    }

    fun updateIntegrationView(integraion: Integration) {
        // Ignores the passed Integration and rebinds every row from items.
        notifyDataSetChanged()
    }

    interface OnItemClickLiestener {
        fun onItemClick(item: Integration)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val layoutId = R.layout.row_toggle_simple_list
        }

        private val text: TextView by bindView(R.id.text)
        private val subtitle: SwitchCompat by bindView(R.id.toggle)

        fun setView(item: Integration, listener: OnItemClickLiestener?) {
            text.text = item.name
            subtitle.isChecked = item.enabled
            // The listener is captured at bind time, so one assigned later reaches a row only
            // after it is rebound.
            itemView.setOnClickListener {
                listener?.onItemClick(item)
            }
        }
    }
}
