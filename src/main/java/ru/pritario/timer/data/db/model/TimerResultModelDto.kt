/*
 * Realm-stored record of one timer result, keyed by its string id, with totals, per-item and
 * per-interval child lists, heart-rate values and a comment.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ru.pritario.timer.data.db.dao.Entity

/**
 * Defaults on every parameter give Realm a no-argument constructor, and overriding id fulfils the
 * Entity contract.
 */
open class TimerResultModelDto(
    @PrimaryKey override var id: String = "",
    var name: String = "",
    var millis: Long = 0,
    var totalSec: Int = 0,
    var restSec: Int = 0,
    var items: RealmList<TimerResultItemModelDto> = RealmList(),
    var intervals: RealmList<TimerResultIntervalModelDto> = RealmList(),
    var comment: String = "",
    var hrData: RealmList<RealmInt> = RealmList(),
    var calories: Int = 0,
    var photoPath: String = ""
) : RealmObject(), Entity
