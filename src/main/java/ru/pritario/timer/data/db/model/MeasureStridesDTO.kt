/*
 * Realm-stored value-by-date entry tagged with a strides id; with no primary key, several rows may
 * share one stridesId.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmObject

open class MeasureStridesDTO(
    var stridesId: String = "",
    open var date: Long = 0,
    open var value: Float = 0f
    ) : RealmObject()
