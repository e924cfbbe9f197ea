/*
 * Extension functions that register item types on SomeAdapter.Builder. Each withItem variant wraps
 * a holder factory in an ItemBinder keyed by the reified D class, adds it, and returns the builder
 * for chaining.
 */
package com.github.pritario.someadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.pritario.someadapter.delegate.SomeDelegate

inline fun <reified D : Any, VB> SomeAdapter.Builder.withItem(
    noinline bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    diffCallback: SomeDiffCallback<in D> = SomeDiffCallback(),
    noinline holderCreator: (VB) -> SomeHolder<D>,
): SomeAdapter.Builder {
    // D::class.java lets the binder match items at runtime with isInstance, which is why D must be
    // reified.
    val binder = ItemBinder(D::class.java, diffCallback) {
        val inflater = LayoutInflater.from(it.context)
        // Inflating with attachToRoot false leaves adding the view to the RecyclerView, which
        // attaches holder views itself.
        holderCreator(bindingInflater(inflater, it, false))
    }
    addItem(binder)
    return this
}

inline fun <reified D : Any> SomeAdapter.Builder.withItem(
    res: Int,
    diffCallback: SomeDiffCallback<in D> = SomeDiffCallback(),
    noinline holderCreator: (View) -> SomeHolder<D>,
): SomeAdapter.Builder {
    val binder = ItemBinder(D::class.java, diffCallback) {
        val view = LayoutInflater.from(it.context).inflate(res, it, false)
        holderCreator(view)
    }
    addItem(binder)
    return this
}

inline fun <reified D : Any> SomeAdapter.Builder.withItem(
    diffCallback: SomeDiffCallback<in D> = SomeDiffCallback(),
    noinline holderCreator: (ViewGroup) -> SomeHolder<D>,
): SomeAdapter.Builder {
    val binder = ItemBinder(D::class.java, diffCallback) {
        holderCreator(it)
    }
    addItem(binder)
    return this
}

fun SomeAdapter.Builder.withDelegate(delegate: SomeDelegate) = also {
    addDelegate(delegate)
}
