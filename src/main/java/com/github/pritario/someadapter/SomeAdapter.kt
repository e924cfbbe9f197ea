/*
 * A RecyclerView adapter that maps each item to the first ItemBinder whose class matches it, and
 * uses that binder's index as the view type. List updates go through AsyncListDiffer, which
 * computes them on a background thread. submitList hands a new list to the differ.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then read the differ's current list
 * together with the binders. Binder order decides which binder wins when an item matches several
 * classes.
 */
package com.github.pritario.someadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.github.pritario.someadapter.delegate.SomeDelegate

import java.util.NoSuchElementException

open class SomeAdapter(
    private val binders: List<ItemBinder<*>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lazy because diffCallback is declared below it; an eager initializer would run before that
     * field is set and pass null to the config.
     */
    private val differ: AsyncListDiffer<Any> by lazy {
        AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder(diffCallback).build(),
        )
    }

    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Items of the same class count as the same item, so changes within an item surface
            // through areContentsTheSame and payloads.
            return oldItem::class == newItem::class
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Delegates to the matching binder's diffCallback; first throws NoSuchElementException
            // if no binder matches.
            return binders.first { it.isType(oldItem) }.diffCallback
                .areContentsTheSame(oldItem, newItem)
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return binders.first { it.isType(oldItem) }.diffCallback
                .getChangePayload(oldItem, newItem)
        }
    }

    open fun submitList(list: List<Any>, commitCallback: Runnable? = null) {
        differ.submitList(list, commitCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return binders[viewType].createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        binders.first { it.isType(item) }.bindView(holder, item, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val item = differ.currentList[position]
        binders.first { it.isType(item) }.bindView(holder, item, position, payloads)
    }

    override fun getItemViewType(position: Int): Int {
        // With binders for String then Int, an item 5 gets view type 1, which onCreateViewHolder
        // then uses as an index into binders.
        val type = binders.indexOfFirst {
            it.isType(differ.currentList[position])
        }.takeIf { it != -1 }
        return type ?: throw NoSuchElementException(
            "ItemBinder by (${differ.currentList[position]}) not found"
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    class Builder {
        private val binders = mutableListOf<ItemBinder<*>>()
        private val delegates = mutableListOf<SomeDelegate>()

        fun build(): SomeAdapter {
            return if (delegates.isEmpty()) {
                SomeAdapter(binders)
            } else {
                SomeAdapterDelegate(binders, delegates)
            }
        }

        fun addItem(binder: ItemBinder<*>) = this.also { binders.add(binder) }

        fun addDelegate(delegate: SomeDelegate) = this.also { delegates.add(delegate) }
    }
}
