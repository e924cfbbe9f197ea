/*
 * Realm-stored interval result with a name, a parent name and an Int duration; no primary key, so
 * duplicates are allowed.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmObject

open class TimerResultIntervalModelDto (
    open var name: String = "",
    open var parentName: String = "",
    open var duration: Int = 0
): RealmObject()
