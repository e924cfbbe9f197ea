/*
 * Realm-stored record keyed by a string id, holding an isShowed flag and a Long time that defaults
 * to zero.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AchiveEntity (
    @PrimaryKey
    open var id: String = "",
    open var isShowed: Boolean = false,
    open var time: Long = 0
): RealmObject()
