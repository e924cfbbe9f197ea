/*
 * Realm-stored workout keyed by string id, referring to labels and timers only through their ids.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ru.pritario.timer.data.db.dao.Entity

/**
 * Plain id lists are not Realm links, so deleting a label or timer leaves its id here.
 */
open class WorkoutEntity(
    @PrimaryKey override var id: String = "",
    var name: String = "",
    var description: String = "",
    /** Список id привязанных меток. */
    var labelIds: RealmList<String> = RealmList(),
    /** Список id таймеров в тренировке */
    var timerIds: RealmList<String> = RealmList()
) : RealmObject(), Entity
