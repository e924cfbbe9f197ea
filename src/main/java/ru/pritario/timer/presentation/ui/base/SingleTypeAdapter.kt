/*
 * RecyclerView adapter for a single row layout. Every row inflates layoutId, the subclass wraps it
 * through createViewHolder, and binding hands items[position] to that holder's setView.
 */
package ru.pritario.timer.presentation.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class SingleTypeAdapter<T>(val context: Context, var items: MutableList<T>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    abstract fun createViewHolder(view: View): MySimleRecyclerViewHolder<T>

    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        return createViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as MySimleRecyclerViewHolder<T>).run {
            setView(items[position])
        }
    }


    override fun getItemCount(): Int = items.size


    fun updateItems(items: List<T>) {
        this@SingleTypeAdapter.items.run {
            // The held list object is kept and refilled in place, not replaced.
            clear()
            addAll(items)
        }
        // Every row is rebound, since there is no per-item change tracking.
        notifyDataSetChanged()
    }


}
