/*
 * Collects per-type ItemAdapter entries through a fluent builder, then hands them with the shared
 * item list to CompositeAdapter. withItem returns an AdapterItemBuilder. Its and() registers the
 * entry and gives back this SomeAdapter, so calls chain.
 */
package ru.pritario.droidtools.library.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SomeAdapter(private val adapterList: List<Any>) {

    /**
     * Entries stay in the order they were registered.
     */
    private val itemAdapters = mutableListOf<ItemAdapter<*>>()

    fun addItemAdapter(itemAdapter: ItemAdapter<*>) {
        itemAdapters.add(itemAdapter)
    }

    fun build(): RecyclerView.Adapter<RecyclerView.ViewHolder> = CompositeAdapter(adapterList, itemAdapters)

    inline fun <reified D> withItem(
        layoutId: Int,
        noinline viewHolderCreator: (view: View) -> ViewBinder<in D>
    ): AdapterItemBuilder<D> =
        AdapterItemBuilder(this, { it is D }, layoutId, viewHolderCreator)

    class AdapterItemBuilder<D>(
        private val adapterBuilder: SomeAdapter,
        private val isType: (data: Any) -> Boolean,
        private val layoutId: Int,
        private val viewHolderCreator: (view: View) -> ViewBinder<in D>
    ) {

        fun and(): SomeAdapter = adapterBuilder.apply {
            addItemAdapter(
                ItemAdapter(
                    isType,
                    layoutId,
                    viewHolderCreator
                )
            )
        }

        // Registers this entry before building, so the last item in a chain needs no explicit
        // and().
        fun build(): RecyclerView.Adapter<RecyclerView.ViewHolder> = and().build()
    }
}
