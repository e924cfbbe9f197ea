/*
 * Base view holder; payload-aware binding falls back to full bind(data, position) unless a
 * subclass overrides it.
 */
package com.github.pritario.someadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class SomeHolder<D : Any>(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(data: D, position: Int, payloads: List<Any>) {
        bind(data, position)
    }

    abstract fun bind(data: D, position: Int)
}
