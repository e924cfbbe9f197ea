/*
 * Computes a property from its owner on first read and caches the result; a write replaces the
 * cached value.
 */
package ru.pritario.timer.infrastructure.bundle

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<in R, T>(
    private val initializer: (R) -> T,
) : ReadWriteProperty<R, T> {

    /**
     * This sentinel separates "not computed yet" from a cached null, so a null result is not
     * recomputed.
     */
    private object EMPTY
    private var value: Any? = EMPTY

    override fun setValue(
        thisRef: R,
        property: KProperty<*>,
        value: T,
    ) {
        this.value = value
    }

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // The initializer runs at most once, and never if setValue ran first.
        if (value == EMPTY) {
            value = initializer(thisRef)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
