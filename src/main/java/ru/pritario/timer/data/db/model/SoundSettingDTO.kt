/*
 * Realm-stored mapping from an integer type, the primary key, to one sound id, so each type keeps
 * a single row.
 */
package ru.pritario.timer.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SoundSettingDTO(
    @PrimaryKey
    var type: Int = -1,
    var soundId: Int = -1
) : RealmObject()
