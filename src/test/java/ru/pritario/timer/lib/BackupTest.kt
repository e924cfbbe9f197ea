/*
 * Round-trips workouts and labels through BackupService. saveBackupFile writes the file that this
 * test reads back from the cache directory by BackupService.FILENAME. openBackup reads it back
 * from a file URI string. The first test nests an interval and a reps block in a set and compares
 * the whole Backup by equality. The second shows that an empty file reads as Backup.DEFAULT.
 */
package ru.pritario.timer.lib

import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.AppTest
import ru.pritario.timer.domain.backup.Backup
import ru.pritario.timer.domain.backup.BackupService
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.domain.model.Workout

class BackupTest : AppTest() {

    /**
     * Recomputed on each access. It points openBackup at the same file that saveBackupFile writes.
     */
    private val backupUri get() = Uri.fromFile(File(app.cacheDir, BackupService.FILENAME)).toString()

    @Test
    fun backupWithIntervalsSetAndRepsReadsBack() {
        val label = Label("l1", "Legs", 2)
        val workout = Workout(
            id = "w1",
            name = "Circuit",
            timers = listOf(
                TimerDataModel("t1", "Main", listOf(
                    IntervalDataModel(Exercise("Run"), 60, "#FFF44336"),
                    SetDataModel("Round", 10, 3, listOf(
                        IntervalDataModel(Exercise("Squat"), 30, "#FF4CAF50"),
                        NumericDataModel(listOf(NumericChildDataModel(Exercise("Push-ups"), 15)))
                    ))
                ))
            ),
            labels = listOf(label),
            description = "every other day"
        )
        val service = BackupService(app)

        service.saveBackupFile(listOf(workout), listOf(label))

        // Equality covers nested items, colours, labels and description, so any field lost in
        // writing or reading fails here.
        assertEquals(Backup(listOf(workout), listOf(label)), service.openBackup(backupUri))
    }

    @Test
    fun emptyBackupFileReadsAsNoWorkouts() {
        // A zero-length file must give the default backup rather than an error.
        File(app.cacheDir, BackupService.FILENAME).writeText("")
        assertEquals(Backup.DEFAULT, BackupService(app).openBackup(backupUri))
    }
}
