/*
 * Realm-stored entry of a timer result: a name with count and duration.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmObject

open class TimerResultItemModelDto(
    var name: String = "",
    var count: Int = 0,
    var duration: Int = 0
) : RealmObject()
