/*
 * Generic persistence contract for one entity type; query lambdas refine a RealmQuery, and id
 * lookups and deletes take a string key.
 */
package ru.pritario.timer.data.db.dao

import io.realm.RealmQuery

interface Dao<T> {
    fun saveOrUpdate(data: T)
    fun getAll(): List<T>
    fun findFirst(query: (RealmQuery<T>) -> RealmQuery<T>): T?
    fun find(query: (RealmQuery<T>) -> RealmQuery<T>): List<T>
    fun findById(id: String): T?
    fun deleteById(id: String)
    fun deleteBy(query: (RealmQuery<T>) -> RealmQuery<T>)
}
