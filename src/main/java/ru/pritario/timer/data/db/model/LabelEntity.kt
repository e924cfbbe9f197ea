/*
 * Realm-stored label keyed by string id, with a name and integer colorId; it overrides id to
 * satisfy the Entity interface.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ru.pritario.timer.data.db.dao.Entity

open class LabelEntity (
    @PrimaryKey
    override var id: String = "",
    open var name: String = "",
    open var colorId: Int = 0
): RealmObject(), Entity
