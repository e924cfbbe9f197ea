/*
 * RecyclerView adapter that hands each row to one of several ItemAdapters. onCreateViewHolder and
 * onBindViewHolder find the adapter again by the view type. attachedCount counts the RecyclerViews
 * using this adapter. An AdapterList source is registered on the first attach and unregistered on
 * the last detach, so it never gets the callback twice. A plain list gets no automatic updates.
 */
package ru.pritario.droidtools.library.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * The view type is the index of the first ItemAdapter that claims the item. Over an AdapterList,
 * the list's changes are passed to the RecyclerView while the adapter is attached.
 */
class CompositeAdapter(
    private val items: List<Any>,
    private val itemAdapters: List<ItemAdapter<*>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Turns AdapterList events into notifyItem calls on this adapter.
     */
    private val updateCallback = AdapterListUpdateCallback(this)

    private var attachedCount = 0

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The order of itemAdapters matters: an item claimed by several goes to the earliest one.
        val type = itemAdapters.indexOfFirst { it.isType(item) }
        // An item that no adapter claims throws while the list is being laid out.
        if (type == -1) throw NoSuchElementException("ItemAdapter by ($item) not found")
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        itemAdapters[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind is a bind with no payloads.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The holder's own view type picks the adapter, the same index that created the holder.
        itemAdapters[holder.itemViewType].bindView(holder, items[position], position, payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only the first attach registers; a second RecyclerView sharing this adapter does not
        // register again.
        if (attachedCount++ == 0) (items as? AdapterList<*>)?.registerCallback(updateCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Unregisters only when the last RecyclerView detaches.
        if (--attachedCount == 0) (items as? AdapterList<*>)?.unregisterCallback(updateCallback)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
