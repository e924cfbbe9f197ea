/*
 * Base RecyclerView holder for one data type that chooses between a full bind and a payload-driven
 * partial update.
 */
package ru.pritario.droidtools.library.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pritario.droidtools.library.onClick

abstract class ViewBinder<D>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(data: D, position: Int)

    /**
     * By default a partial update falls back to a full bind.
     */
    open fun applyChanges(data: D, position: Int, changes: List<Any>) = bind(data, position)

    /**
     * The click handler is set again on every bind, so it captures the current position and data.
     * The casts to D are unchecked.
     */
    fun bindView(data: Any, position: Int, payloads: List<Any>) {
        (this as? ClickViewBinder<D>)?.let { binder ->
            binder.itemView.onClick { binder.listener.onItemClick(position, data as D) }
        }
        // Partial update when payloads are present, full bind otherwise
        payloads.takeIf { it.isNotEmpty() }
            ?.let { applyChanges(data as D, position, payloads) }
            ?: bind(data as D, position)
    }
}
