package com.github.pritario.someadapter

/**
 * Content check for items that the adapter already matched by class. By default equal items are
 * unchanged, and a changed item is rebound in full (no payload).
 */
open class SomeDiffCallback<D : Any> {

    open fun areContentsTheSame(oldItem: D, newItem: D): Boolean = oldItem == newItem

    open fun getChangePayload(oldItem: D, newItem: D): Any? = null
}
