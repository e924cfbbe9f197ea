/*
 * Realm-stored record keyed by string id and exposed through Entity, holding a name, a Float
 * destination, type and measures type strings, and a timer id.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ru.pritario.timer.data.db.dao.Entity

open class StridesDTO(
    @PrimaryKey
    override var id: String = "",
    open var name: String = "",
    open var destination: Float = 0F,
    open var type: String = "",
    open var measuresType: String = "",
    open var timerId: String = ""
) : RealmObject(), Entity
