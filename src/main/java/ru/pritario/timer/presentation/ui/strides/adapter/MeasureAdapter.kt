/*
 * Shows MeasureStrides entries in a RecyclerView through MeasureViewHolder, passing every holder
 * the shared measuresType and optional listener. A partial rebind whose first payload is a Float
 * refreshes only the diff text. A rebind with no payloads falls back to a full bind. Drag moves
 * swap entries directly in items and report the move. Swipe dismissal notifies the removal and
 * hands the dismissed item to the listener.
 */
package ru.pritario.timer.presentation.ui.strides.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import ru.pritario.timer.base.helper.ItemTouchHelperAdapter
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType

class MeasureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, ItemTouchHelperAdapter {
    var items: List<MeasureStrides>
    var measuresType: MeasuresType
    var listener: MeasuresListener? = null

    constructor(items: List<MeasureStrides>, measuresType: MeasuresType) {
        this.items = items
        this.measuresType = measuresType
    }

    interface MeasuresListener {
        fun onItemDateClick(position: Int, item: MeasureStrides)
        fun onItemValueClick(position: Int, item: MeasureStrides)
        fun onItemRemove(position: Int, item: MeasureStrides)
    }

    override fun getItemCount(): Int = this.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(MeasureViewHolder.layoutId, parent, false)
        return MeasureViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as MeasureViewHolder).setView(items[position], measuresType,  listener)
    }

    /**
     * Only the first payload is checked: for payloads [2.5f] the row's diff becomes a positive
     * formatted 2.5, while a non-Float first payload leaves the row unchanged.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        } else {
           // A Float payload carries an updated diff value
           val k = payloads[0]
            if (k is Float) {
                (holder as MeasureViewHolder).updateDiffView(k, measuresType)
            }
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // The swap writes into items, so the list behind it must support replacing elements or
        // this call throws.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    override fun onItemDismiss(position: Int) {
        // items[position] is read after notifying, so the dismissed entry must still be in items
        // here; this method does not remove it itself.
        notifyItemRemoved(position)
        listener?.let { it.onItemRemove(position, items[position]) }
    }
}
