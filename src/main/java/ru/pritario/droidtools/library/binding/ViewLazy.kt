package ru.pritario.droidtools.library.binding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Looks the view up on first read and keeps it until Bindings.invalidate is called for the owner.
 */
internal class ViewLazy<in T : Any, out V>(
    private val initializer: (owner: T, property: KProperty<*>) -> V
) : ReadOnlyProperty<T, V> {

    private object EMPTY

    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value === EMPTY) {
            value = initializer(thisRef, property)
            Bindings.register(thisRef, this)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    fun invalidate() {
        value = EMPTY
    }
}
