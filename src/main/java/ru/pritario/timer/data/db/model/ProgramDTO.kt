/*
 * Realm-stored program state keyed by id: price id, progress day, a RealmList of RealmInt done
 * timers, last modify time and an open flag.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ProgramDTO (
    @PrimaryKey
    var id: String = "",
    var priceId: String = "",
    var progressDay: Int = 0,
    var doneTimers: RealmList<RealmInt> = RealmList(),
    var lastModifyDate: Long = 0L,
    var isOpen: Boolean = false
): RealmObject()
