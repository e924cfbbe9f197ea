/*
 * Extension shortcuts register an item type on a SomeAdapter in one call and return the adapter
 * for chaining. withClickItem creates each holder by reflection and routes its clicks to a plain
 * lambda.
 */
@file:JvmName("SomeAdapterKt")

package ru.pritario.droidtools.library.list.adapter

import android.view.View
import androidx.annotation.LayoutRes

inline fun <reified D> SomeAdapter.withItem(
    @LayoutRes layoutId: Int,
    noinline viewHolderCreator: (view: View) -> ViewBinder<in D>
): SomeAdapter = SomeAdapter.AdapterItemBuilder(
    this,
    { it is D },
    layoutId,
    viewHolderCreator
).and()

/**
 * VH must declare a constructor taking exactly (View, BinderItemClickListener). If it does not,
 * getDeclaredConstructor throws when the first holder is created, not at registration.
 */
inline fun <reified D, reified VH : ClickViewBinder<D>> SomeAdapter.withClickItem(
    @LayoutRes layoutId: Int,
    noinline onClick: (position: Int, data: D) -> Unit
): SomeAdapter = SomeAdapter.AdapterItemBuilder(
    this,
    { it is D },
    layoutId
) {
    // VH is expected to declare a (View, BinderItemClickListener) constructor
    VH::class.java.getDeclaredConstructor(View::class.java, BinderItemClickListener::class.java)
        .newInstance(it, object : BinderItemClickListener<D> {
            // Passes position and data through unchanged to the caller's lambda.
            override fun onItemClick(position: Int, dataObject: D) {
                onClick(position, dataObject)
            }
        })
}.and()
