// Stands in for Realm Java (in-memory, no native library).
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/**
 * The objects of one configuration name, a list per class. Every access locks the store, so
 * Realm instances on any thread see each other's writes at once.
 */
internal class RealmStore {

    private val tables = HashMap<Class<*>, MutableList<Any>>()

    private fun table(clazz: Class<*>) = tables.getOrPut(clazz) { ArrayList() }

    @Suppress("UNCHECKED_CAST")
    fun <E> select(clazz: Class<E>, condition: (Any) -> Boolean): MutableList<E> = synchronized(this) {
        table(clazz).filterTo(ArrayList()) { condition(it) } as MutableList<E>
    }

    fun <E : RealmModel> insert(obj: E): E = synchronized(this) {
        val stored = RealmFields.copy(obj)
        val key = RealmFields.primaryKey(obj.javaClass)
        if (key != null && findByKey(obj.javaClass, key, key.get(stored)) != null) {
            throw IllegalArgumentException(
                "Primary key value already exists: ${key.get(stored)} in ${obj.javaClass.simpleName}"
            )
        }
        attach(stored)
    }

    /**
     * An object with a known primary key overwrites the stored one in place, so managed
     * references to it see the new values.
     */
    fun <E : RealmModel> insertOrUpdate(obj: E): E = synchronized(this) {
        val key = RealmFields.primaryKey(obj.javaClass)
            ?: throw IllegalArgumentException(
                "A RealmObject with no @PrimaryKey cannot be updated: ${obj.javaClass.simpleName}"
            )
        val stored = RealmFields.copy(obj)
        @Suppress("UNCHECKED_CAST")
        val existing = findByKey(obj.javaClass, key, key.get(stored)) as E?
        if (existing == null) {
            attach(stored)
        } else {
            RealmFields.of(obj.javaClass).forEach { it.set(existing, it.get(stored)) }
            existing
        }
    }

    fun <E : RealmModel> copyOut(obj: E): E = synchronized(this) { RealmFields.copy(obj) }

    fun remove(obj: Any): Boolean = synchronized(this) {
        val table = table(obj.javaClass)
        val index = table.indexOfFirst { it === obj }
        if (index < 0) return false
        table.removeAt(index)
        (obj as? RealmObject)?.realmStore = null
        true
    }

    /** Each stored object with a copy of its values, for restore. */
    class Snapshot(internal val rows: Map<Class<*>, List<Pair<Any, Any>>>)

    fun snapshot(): Snapshot = synchronized(this) {
        Snapshot(tables.mapValues { (_, table) -> table.map { it to RealmFields.copy(it) } })
    }

    /** Puts back the objects and values of the snapshot; objects added since are dropped. */
    fun restore(snapshot: Snapshot) = synchronized(this) {
        tables.clear()
        snapshot.rows.forEach { (clazz, rows) ->
            rows.forEach { (obj, values) ->
                RealmFields.of(clazz).forEach { it.set(obj, it.get(values)) }
                attach(obj)
            }
        }
    }

    private fun findByKey(clazz: Class<*>, key: Field, value: Any?): Any? =
        table(clazz).firstOrNull { key.get(it) == value }

    private fun <E : Any> attach(stored: E): E {
        table(stored.javaClass).add(stored)
        (stored as? RealmObject)?.realmStore = this
        return stored
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()

        fun forName(name: String): RealmStore = synchronized(stores) {
            stores.getOrPut(name) { RealmStore() }
        }
    }
}

/**
 * Reflection over the fields a stored class declares, from the class itself up to RealmObject.
 */
internal object RealmFields {

    private val fields = ConcurrentHashMap<Class<*>, List<Field>>()

    fun of(clazz: Class<*>): List<Field> = fields.getOrPut(clazz) {
        generateSequence(clazz) { it.superclass }
            .takeWhile { it != RealmObject::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
            .onEach { it.isAccessible = true }
            .toList()
    }

    fun find(clazz: Class<*>, name: String): Field = of(clazz).firstOrNull { it.name == name }
        ?: throw IllegalArgumentException("Field '$name' does not exist in class '${clazz.simpleName}'")

    fun primaryKey(clazz: Class<*>): Field? =
        of(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

    /**
     * A new object of the same class with the same values; RealmLists and nested objects are
     * copied too.
     */
    fun <T : Any> copy(obj: T): T {
        val constructor = obj.javaClass.getDeclaredConstructor()
        constructor.isAccessible = true
        val result = constructor.newInstance()
        of(obj.javaClass).forEach { it.set(result, copyValue(it.get(obj))) }
        return result
    }

    private fun copyValue(value: Any?): Any? = when (value) {
        is RealmList<*> -> value.mapTo(RealmList<Any?>()) { copyValue(it) }
        is RealmModel -> copy(value)
        else -> value
    }
}
