package ru.pritario.droidtools.library.binding

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keeps the cached bindView lookups of each owner, held weakly so owners can be collected.
 */
object Bindings {

    private val registry = WeakHashMap<Any, MutableList<WeakReference<ViewLazy<*, *>>>>()

    internal fun register(owner: Any, binding: ViewLazy<*, *>) {
        synchronized(registry) {
            registry.getOrPut(owner) { mutableListOf() }.add(WeakReference(binding))
        }
    }

    /**
     * Drops the owner's cached views, so the next read looks them up again (for example in a new
     * fragment view).
     */
    fun invalidate(owner: Any) {
        synchronized(registry) { registry.remove(owner) }?.forEach { it.get()?.invalidate() }
    }
}
