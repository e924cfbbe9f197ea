/*
 * Returns a converter that copies a plain list, in order, into a new RealmList; an empty list
 * yields an empty RealmList.
 */
package ru.pritario.timer.data.db.dao

import io.realm.RealmList

fun <T> toRealmList(): (list: List<T>) -> RealmList<T> {
    return { list ->
        val result = RealmList<T>()
        list.forEach {
            result.add(it)
        }

        result
    }
}
