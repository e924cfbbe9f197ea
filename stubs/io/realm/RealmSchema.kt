// Stands in for Realm Java (in-memory, no native library).
package io.realm

class RealmSchema internal constructor() {

    private val classes = LinkedHashMap<String, RealmObjectSchema>()

    /**
     * Accepts an empty class name, which Realm rejects.
     */
    fun create(className: String): RealmObjectSchema {
        require(className !in classes) { "Class already exists: $className" }
        return RealmObjectSchema(className).also { classes[className] = it }
    }

    fun get(className: String): RealmObjectSchema? = classes[className]

    internal fun all(): Collection<RealmObjectSchema> = classes.values
}
