package ru.pritario.timer.infrastructure.bundle

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/**
 * Reads arguments on every call, unlike argument(), which caches the first result.
 */
inline fun <reified T : Any> Fragment.obtainArg(key: String, default: T? = null): T? =
    extractFromBundle(this.arguments, key, default)

inline fun <reified T : Any> extra(
    key: String,
    default: T? = null,
): ReadWriteProperty<Activity, T?> {
    // Extras are read on first access, so a later setIntent() is not seen.
    return BundleExtractorDelegate { thisRef -> extractFromBundle(thisRef.intent?.extras, key, default) }
}

inline fun <reified T : Any> argument(
    key: String,
    default: T? = null,
): ReadWriteProperty<Fragment, T?> {
    return BundleExtractorDelegate { thisRef -> extractFromBundle(thisRef.arguments, key, default) }
}

/**
 * Checks if field with [key] exists in [bundle], then this field will be cast it to [T] type,
 * otherwise [default] can be returned, if field is different type then [ClassCastException] will be thrown.
 * If the field is missing and [default] is null, then [NullPointerException] will be thrown
 * @param bundle - bundle, in which you need to take field
 * @param key - key in bundle
 * @param default - value will be returned by default
 * @return [T]
 *
 */
inline fun <reified T : Any> extractFromBundle(
    bundle: Bundle?,
    key: String,
    default: T? = null,
): T {
    val obtainField = bundle?.get(key)
    // A stored value always wins; default is used only when the key is missing or holds null.
    val result = obtainField ?: default
    // A stored value of another type is rejected even when a matching default exists.
    if (result != null && result !is T) {
        throw ClassCastException("Property $key has different class type")
    }
    return result as T
}
