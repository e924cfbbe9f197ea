/*
 * Base for pluggable behaviours that see the items only through itemsProvider, an empty list by
 * default, and get RecyclerView attach and detach callbacks.
 */
package com.github.pritario.someadapter.delegate

import androidx.recyclerview.widget.RecyclerView

abstract class SomeDelegate {

    internal var itemsProvider: () -> List<Any> = { arrayListOf() }

    open fun onAttachRecyclerView(recyclerView: RecyclerView) {
    }

    open fun onDetachedRecyclerView(recyclerView: RecyclerView) {
    }

}
