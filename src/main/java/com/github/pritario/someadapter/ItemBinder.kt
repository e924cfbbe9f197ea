package com.github.pritario.someadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class ItemBinder<D : Any>(
    private val type: Class<D>,
    diffCallback: SomeDiffCallback<in D> = SomeDiffCallback(),
    private val viewHolderCreator: (ViewGroup) -> SomeHolder<D>,
) {
    /**
     * Typed as Any so the adapter can call it through ItemBinder<*>. The adapter only passes items
     * that isType has matched to this binder.
     */
    internal val diffCallback: SomeDiffCallback<Any> = diffCallback as SomeDiffCallback<Any>

    /**
     * isInstance also matches subclasses of type.
     */
    fun isType(any: Any) = type.isInstance(any)

    fun createViewHolder(viewGroup: ViewGroup): SomeHolder<D> {
        return viewHolderCreator(viewGroup)
    }

    fun bindView(
        holder: RecyclerView.ViewHolder,
        data: Any,
        position: Int,
        payloads: List<Any>,
    ) {
        // Assumes this holder came from this binder, as both are picked by the same first-match
        // rule.
        @Suppress("UNCHECKED_CAST")
        with(holder as SomeHolder<Any>) { bind(data, position, payloads) }
    }

    fun bindView(
        holder: RecyclerView.ViewHolder,
        data: Any,
        position: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        with(holder as SomeHolder<Any>) { bind(data, position) }
    }
}
