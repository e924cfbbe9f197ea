// Stands in for Realm Java (in-memory, no native library).
package io.realm

/**
 * The untyped view a migration works on: class schemas by name, each with its rows.
 */
class DynamicRealm internal constructor() {

    val schema = RealmSchema()

    fun deleteAll() {
        schema.all().forEach { it.rows.clear() }
    }
}
