// Stands in for Realm Java (in-memory, no native library).
package io.realm

/**
 * A row of a DynamicRealm: values by field name.
 */
class DynamicRealmObject internal constructor(private val values: MutableMap<String, Any?>) {

    fun getString(fieldName: String): String? = value(fieldName) as String?

    fun getInt(fieldName: String): Int = (value(fieldName) as Number).toInt()

    fun getLong(fieldName: String): Long = (value(fieldName) as Number).toLong()

    fun setString(fieldName: String, value: String?) = set(fieldName, value)

    /**
     * Stores the value as given, without type checks or conversion; Realm's set converts a String
     * value to a number or boolean field's type.
     */
    fun set(fieldName: String, value: Any?) {
        value(fieldName)
        values[fieldName] = value
    }

    internal fun put(fieldName: String, value: Any?) {
        values[fieldName] = value
    }

    internal fun rename(from: String, to: String) {
        values[to] = values.remove(from)
    }

    internal fun remove(fieldName: String) {
        values.remove(fieldName)
    }

    private fun value(fieldName: String): Any? {
        require(fieldName in values) { "Illegal Argument: Field not found: $fieldName" }
        return values[fieldName]
    }
}
