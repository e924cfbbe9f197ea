// Stands in for Realm Java (in-memory, no native library).
package io.realm

/**
 * One class of a DynamicRealm: its field names, primary key and rows. Changes to fields apply to
 * every row.
 */
class RealmObjectSchema internal constructor(val className: String) {

    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    private val fields = LinkedHashMap<String, Any?>()
    private var primaryKey: String? = null
    internal val rows = ArrayList<DynamicRealmObject>()

    val fieldNames: Set<String>
        get() = LinkedHashSet(fields.keys)

    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        val initial = initialValue(fieldType, FieldAttribute.REQUIRED in attributes)
        putField(fieldName, initial)
        if (FieldAttribute.PRIMARY_KEY in attributes) addPrimaryKey(fieldName)
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        requireNotNull(objectSchema) { "The object schema cannot be null" }
        // Existing rows get null for the new field, where Realm gives each row an empty list;
        // objectSchema is only checked for null.
        putField(fieldName, null)
        return this
    }

    fun addRealmListField(fieldName: String, primitiveType: Class<*>): RealmObjectSchema {
        putField(fieldName, null)
        return this
    }

    fun renameField(currentFieldName: String, newFieldName: String): RealmObjectSchema {
        checkField(currentFieldName)
        require(newFieldName !in fields) { "Field already exists in '$className': $newFieldName" }
        fields[newFieldName] = fields.remove(currentFieldName)
        rows.forEach { it.rename(currentFieldName, newFieldName) }
        if (primaryKey == currentFieldName) primaryKey = newFieldName
        return this
    }

    fun removeField(fieldName: String): RealmObjectSchema {
        checkField(fieldName)
        fields.remove(fieldName)
        rows.forEach { it.remove(fieldName) }
        if (primaryKey == fieldName) primaryKey = null
        return this
    }

    fun transform(function: Function): RealmObjectSchema {
        rows.forEach { function.apply(it) }
        return this
    }

    fun removePrimaryKey(): RealmObjectSchema {
        checkNotNull(primaryKey) { "$className doesn't have a primary key." }
        primaryKey = null
        return this
    }

    /**
     * Only checks that the field exists and that no key is set, while Realm also rejects a field
     * whose current values repeat.
     */
    fun addPrimaryKey(fieldName: String): RealmObjectSchema {
        checkField(fieldName)
        check(primaryKey == null) { "$className already has a primary key: $primaryKey" }
        primaryKey = fieldName
        return this
    }

    private fun putField(fieldName: String, initial: Any?) {
        require(fieldName !in fields) { "Field already exists in '$className': $fieldName" }
        fields[fieldName] = initial
        rows.forEach { it.put(fieldName, initial) }
    }

    private fun checkField(fieldName: String) {
        require(fieldName in fields) { "Field name doesn't exist on object '$className': $fieldName" }
    }

    private fun initialValue(type: Class<*>, required: Boolean): Any? = when (type) {
        Int::class.javaPrimitiveType, Short::class.javaPrimitiveType, Byte::class.javaPrimitiveType -> 0
        Long::class.javaPrimitiveType -> 0L
        Float::class.javaPrimitiveType -> 0f
        Double::class.javaPrimitiveType -> 0.0
        Boolean::class.javaPrimitiveType -> false
        String::class.java -> if (required) "" else null
        else -> null
    }
}
