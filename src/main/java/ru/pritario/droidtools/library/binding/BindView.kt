/*
 * Lazy view properties for activities, fragments, dialogs, views and view holders. Each overload
 * supplies only how to find a view by id on its owner. required wraps that lookup in a ViewLazy,
 * which searches on first read and caches the result. When nothing is found, it fails with the id
 * and the property name.
 */
@file:JvmName("BindViewKt")

package ru.pritario.droidtools.library.binding

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    required(id) { findViewById(it) }

/**
 * view is null before onCreateView and after onDestroyView, so a read then throws; a cached view
 * stays until Bindings.invalidate is called for the fragment.
 */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    required(id) { view?.findViewById(it) }

/**
 * The fragment's own view is searched first; a dialog built without onCreateView is searched next.
 */
fun <V : View> DialogFragment.bindView(id: Int): ReadOnlyProperty<DialogFragment, V> =
    required(id) { view?.findViewById(it) ?: dialog?.findViewById(it) }

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> =
    required(id) { findViewById(it) }

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
    required(id) { findViewById(it) }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    required(id) { itemView.findViewById(it) }

/**
 * JvmName gives Java callers plain static methods instead of the extension form; both overloads
 * share the name and differ by owner type.
 */
@JvmName("bindViewOf")
fun <V : View> bindView(owner: View, id: Int): ReadOnlyProperty<View, V> = owner.bindView(id)

@JvmName("bindViewOf")
fun <V : View> bindView(owner: Fragment, id: Int): ReadOnlyProperty<Fragment, V> = owner.bindView(id)

/**
 * The property throws on read when the owner has no view with this id.
 */
private fun <T : Any, V : View> required(
    id: Int,
    finder: T.(id: Int) -> View?
): ReadOnlyProperty<T, V> = ViewLazy { owner: T, property: KProperty<*> ->
    @Suppress("UNCHECKED_CAST")
    owner.finder(id) as V?
        ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
}
