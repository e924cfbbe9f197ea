// Stands in for Realm Java (in-memory, no native library).
package io.realm

/**
 * Conditions are added to this query itself and joined with AND; each method returns the query.
 * Numbers compare by value, so an Int field equals a Long argument of the same value.
 */
class RealmQuery<E> internal constructor(
    private val realm: Realm,
    private val clazz: Class<E>
) {

    private val conditions = ArrayList<(Any) -> Boolean>()

    fun equalTo(fieldName: String, value: String?) = matching(fieldName) { it == value }

    fun equalTo(fieldName: String, value: Int?) = matching(fieldName) { sameValue(it, value) }

    fun equalTo(fieldName: String, value: Long?) = matching(fieldName) { sameValue(it, value) }

    fun equalTo(fieldName: String, value: Float?) = matching(fieldName) { sameValue(it, value) }

    fun greaterThan(fieldName: String, value: Long) =
        matching(fieldName) { it is Number && compareNumbers(it, value) > 0 }

    fun lessThan(fieldName: String, value: Long) =
        matching(fieldName) { it is Number && compareNumbers(it, value) < 0 }

    /**
     * Both ends are included.
     */
    fun between(fieldName: String, from: Long, to: Long) = matching(fieldName) {
        it is Number && compareNumbers(it, from) >= 0 && compareNumbers(it, to) <= 0
    }

    /**
     * Long for integer fields, Double for floating ones; null when nothing matches.
     */
    fun max(fieldName: String): Number? {
        val field = RealmFields.find(clazz, fieldName)
        val values = select().map { field.get(it) }
        if (values.any { it != null && it !is Number }) {
            throw IllegalArgumentException("Field '$fieldName' is not a number")
        }
        val numbers = values.filterIsInstance<Number>()
        if (numbers.isEmpty()) return null
        return if (numbers.all { isIntegral(it) }) numbers.maxOf { it.toLong() }
        else numbers.maxOf { it.toDouble() }
    }

    fun findAll(): RealmResults<E> = RealmResults(realm.store, clazz, select())

    fun findFirst(): E? = select().firstOrNull()

    private fun select(): MutableList<E> {
        realm.checkOpen()
        val all = ArrayList(conditions)
        return realm.store.select(clazz) { obj -> all.all { it(obj) } }
    }

    private fun matching(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        val field = RealmFields.find(clazz, fieldName)
        conditions.add { test(field.get(it)) }
        return this
    }

    private fun sameValue(a: Any?, b: Number?): Boolean =
        if (a is Number && b != null) compareNumbers(a, b) == 0 else a == b

    private fun compareNumbers(a: Number, b: Number): Int =
        if (isIntegral(a) && isIntegral(b)) a.toLong().compareTo(b.toLong())
        else a.toDouble().compareTo(b.toDouble())

    private fun isIntegral(n: Number) = n is Long || n is Int || n is Short || n is Byte
}
