/*
 * Upgrades the Realm schema step by step to version 14. Each step adds or reshapes classes such as
 * timer results, programs, sound settings, strides, achievements, labels, workouts and timer
 * intervals. Every step is guarded by a check of the running version counter and moves it forward,
 * so one call runs every step from the stored version onward. equals and hashCode let
 * configurations built repeatedly with a fresh instance count as the same.
 */
package ru.pritario.timer.data.db

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.utils.LogUtils

class MyMigration : RealmMigration {

    val logger = LoggerFactory.create(this)

    companion object {
        // Must be the schema version Realm is opened with. BaseRepository passes it as
        // schemaVersion, and migrate brings any older file up to it.
        const val version: Long = 14
    }

    init {
        logger.trace("version: $version")
    }

    /**
     * newVersion is not read. The steps chain through oldvers: a file at version 5 runs the steps
     * for 5 through 13 in this single call.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var oldvers = oldVersion

        // Versions 0 and 1 drop their data and go on as version 2, so the later steps still run.
        if (oldvers < 2) {
            realm.deleteAll()
            LogUtils.sendLog(this, "realm delete all")
            oldvers = 2
        }

        if (oldvers == 2L) {
            val intModel = realm.schema.create("RealmInt")
                    .addField("value", Int::class.java, FieldAttribute.REQUIRED)

            val timerResultModelDto = realm.schema.get("TimerResultModelDto")

            // If TimerResultModelDto is absent, only RealmInt is created, but the version still
            // advances.
            timerResultModelDto?.addRealmListField("hrData", intModel)

            LogUtils.sendLog(this, "realm migrate from $oldvers")

            oldvers += 1
        }

        if (oldvers == 3L) {
            val timerResultModelDto = realm.schema.get("TimerResultModelDto")
            timerResultModelDto?.addField("calories", Int::class.java, FieldAttribute.REQUIRED)

            LogUtils.sendLog(this, "realm migrate from $oldvers")

            oldvers += 1
        }

        // doneTimers links to the RealmInt class created in the version 2 step, which has already
        // run in this call or an earlier one.
        if (oldvers == 4L) {
            realm.schema.create("ProgramDTO")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("state", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("progressDay", Int::class.java, FieldAttribute.REQUIRED)
                    .addRealmListField("doneTimers", realm.schema.get("RealmInt"))
                    .addField("isOpen", Boolean::class.java, FieldAttribute.REQUIRED)

            oldvers += 1
        }

        if (oldvers == 5L) {
            realm.schema.create("SoundSettingDTO")
                    .addField("type", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("soundId", Int::class.java, FieldAttribute.REQUIRED)
            oldvers += 1
        }

        if (oldvers == 6L) {
            realm.schema.create("StridesDTO")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String::class.java)
                    .addField("destination", Float::class.java)
                    .addField("type", String::class.java)
                    .addField("measuresType", String::class.java)
                    .addField("timerId", String::class.java)

            realm.schema.create("MeasureStridesDTO")
                    .addField("stridesId", String::class.java)
                    .addField("date", Long::class.java)
                    .addField("value", Float::class.java)
            oldvers += 1
        }

        // change "measuresType" to "type"
        if (oldvers == 7L) {
            val soundSettingDTO = realm.schema.get("SoundSettingDTO")
            // The counter advances only inside let. If SoundSettingDTO is missing, oldvers stays
            // at 7 and every later step is skipped. The same holds for the let blocks at versions
            // 8, 9 and 10.
            soundSettingDTO?.let {
                if (it.fieldNames.contains("measuresType")) {
                    it.renameField("measuresType", "type")
                }
                oldvers += 1
            }
        }

        if (oldvers == 8L) {
            realm.schema.get("ProgramDTO")?.let {
                it.addField("lastModifyDate", Long::class.java)
                oldvers += 1
            }
        }

        if (oldvers == 9L) {
            realm.schema.get("TimerResultModelDto")?.let {
                it.addField("photoPath", java.lang.String::class.java)
                // Existing rows get an empty string instead of null.
                it.transform { obj -> obj.setString("photoPath", "") }
                oldvers += 1
            }
        }

        if (oldvers == 10L) {
            realm.schema.get("ProgramDTO")?.let {
                // state is dropped, and priceId starts as a copy of each program's own id.
                it.removeField("state")
                it.addField("priceId", java.lang.String::class.java)
                it.transform { obj -> obj.setString("priceId", obj.getString("id")) }
                oldvers += 1
            }

        }

        if (oldvers == 11L) {
            realm.schema.create("AchiveEntity")
                    .addField("id", java.lang.String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("isShowed", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("time", Long::class.java, FieldAttribute.REQUIRED)
            oldvers += 1
        }

        if (oldvers == 12L) {

            realm.schema.create("LabelEntity")
                    .addField("id", java.lang.String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("name", java.lang.String::class.java)
                    .addField("colorId", Int::class.java, FieldAttribute.REQUIRED)

            realm.schema.create("WorkoutEntity")
                    .addField("id", java.lang.String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("name", java.lang.String::class.java)
                    .addField("description", java.lang.String::class.java)
                    .addRealmListField("labelIds", java.lang.String::class.java)
                    .addRealmListField("timerIds", java.lang.String::class.java)

            // The int id is copied into id_temp before the old field is removed, then the key is
            // re-added on the renamed string field. For example, id 7 becomes "7".
            realm.schema.get("DBTimerIntervalModel")?.let {

                it.addField("id_temp", java.lang.String::class.java)
                it.transform { obj -> obj.setString("id_temp", obj.getInt("id").toString()) }
                it.removePrimaryKey()
                it.removeField("id")
                it.renameField("id_temp", "id")
                it.addPrimaryKey("id")
            }

            oldvers += 1
        }

        // The last step does not advance oldvers, since no later step follows.
        if (oldvers == 13L) {
            logger.trace("migrated from $oldvers to ${oldvers + 1}")

            realm.schema.get("TimerResultModelDto")?.let {
                it.addField("id", java.lang.String::class.java)
                // Each existing result takes its id from millis, for example millis 1500 becomes
                // id "1500", before id becomes the primary key.
                it.transform { obj -> obj.set("id", obj.getLong("millis").toString()) }
                it.removePrimaryKey()
                it.addPrimaryKey("id")
            }

        }
    }

    /**
     * Every MyMigration equals every other, and hashCode is a constant. This way the
     * RealmConfiguration that realmConfig() rebuilds on each call compares equal to one already in
     * use for the same file.
     */
    override fun equals(other: Any?): Boolean {
        return other is MyMigration
    }

    override fun hashCode() = 3
}
