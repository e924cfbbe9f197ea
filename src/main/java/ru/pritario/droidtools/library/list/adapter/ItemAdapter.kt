/*
 * Pairs a runtime type test with a layout and a view-holder factory, so that one kind of item can
 * be recognised, inflated and bound.
 */
package ru.pritario.droidtools.library.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter<D>(
    val isType: (data: Any) -> Boolean,
    private val layoutResourceId: Int,
    private val viewHolderCreator: (view: View) -> ViewBinder<in D>
) {

    @Suppress("UNCHECKED_CAST")
    fun createViewHolder(viewGroup: ViewGroup): ViewBinder<D> {
        // Passing attachToRoot false lets the parent supply layout params while RecyclerView
        // attaches the view itself.
        val view = LayoutInflater
            .from(viewGroup.context)
            .inflate(layoutResourceId, viewGroup, false)
        return viewHolderCreator(view) as ViewBinder<D>
    }

    /**
     * The holder must be a ViewBinder, or this cast throws.
     */
    fun bindView(holder: RecyclerView.ViewHolder, any: Any, position: Int, payloads: List<Any>) {
        (holder as ViewBinder<*>).bindView(any, position, payloads)
    }
}
