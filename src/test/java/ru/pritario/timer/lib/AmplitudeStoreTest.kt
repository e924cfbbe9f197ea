/*
 * Starts the app through the phone driver, then polls the event store that the Amplitude client
 * keeps in SQLite. It passes once any stored event's JSON has an open_screen event type. That
 * shows a screen opening reaches the on-disk queue.
 */
package ru.pritario.timer.lib

import android.database.sqlite.SQLiteDatabase
import org.junit.Test
import ru.pritario.timer.AppTest
import ru.pritario.timer.driver.PhoneDriver

/** A class of its own: Amplitude's client is process-wide and keeps the first test's database. */
class AmplitudeStoreTest : AppTest() {

    @Test
    fun screenOpenReachesAmplitudeEventStore() {
        PhoneDriver().start()
        val store = app.getDatabasePath("com.amplitude.api")
        // The exists check comes first because a read-only open of a database file that has not
        // been created yet fails. Each poll opens and closes its own connection.
        waitUntil(10000) {
            // any() stops at the first matching row. The sequence ends when the cursor runs out of
            // rows, so an empty table reads as no match yet.
            store.exists() && SQLiteDatabase.openDatabase(store.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT event FROM events", null).use { c ->
                    generateSequence { if (c.moveToNext()) c.getString(0) else null }
                        .any { "\"event_type\":\"open_screen\"" in it }
                }
            }
        }
    }
}
