/*
 * Realm record storing a string data payload under a string primary key.
 */
package ru.pritario.timer.domain.dep

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DBTimerIntervalModel(

        @PrimaryKey
        var id: String = "",

        var data: String = ""

): RealmObject()
