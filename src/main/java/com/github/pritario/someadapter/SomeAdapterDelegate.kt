/*
 * An adapter that also forwards RecyclerView attach and detach events to each SomeDelegate, and
 * gives the delegates read access to the latest submitted items through itemsProvider.
 */
package com.github.pritario.someadapter

import androidx.recyclerview.widget.RecyclerView

import com.github.pritario.someadapter.delegate.SomeDelegate

class SomeAdapterDelegate(
    binders: List<ItemBinder<*>>,
    private val delegates: List<SomeDelegate>,
) : SomeAdapter(binders) {

    private var items: List<Any> = mutableListOf()

    init {
        delegates.forEach {
            // The lambda reads the field on each call, so delegates see the list that later
            // submitList calls put in its place.
            it.itemsProvider = { items }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        delegates.forEach {
            it.onAttachRecyclerView(recyclerView)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        delegates.forEach {
            it.onDetachedRecyclerView(recyclerView)
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun submitList(list: List<Any>, commitCallback: Runnable?) {
        items = list.toMutableList()
        super.submitList(items, commitCallback)
    }
}
