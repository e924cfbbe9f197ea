package ru.pritario.timer.data.db.model

import io.realm.RealmObject

/**
 * Wraps one Int so it can be kept in a RealmList.
 */
open class RealmInt(var value: Int = 0) : RealmObject()
