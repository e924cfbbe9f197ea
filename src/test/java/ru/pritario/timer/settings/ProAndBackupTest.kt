/*
 * Covers the pro purchase gate and the backup round trip through the main UI. startApp waits for
 * the main list before each test. openBackup assumes the main screen is showing, because it
 * reaches settings through that screen's menu. The backup file in the cache dir is what Create
 * writes and what is handed back to the import picker.
 */
package ru.pritario.timer.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.data.AppSettingsRepository
import ru.pritario.timer.data.db.RealmAppDB
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.di.module.RepositoryModule
import ru.pritario.timer.domain.backup.BackupService
import ru.pritario.timer.domain.label.LabelServiceImpl
import ru.pritario.timer.domain.workout.WorkoutServiceImpl
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationFragment
import ru.pritario.timer.presentation.ui.openpro.OpenProFragment
import ru.pritario.timer.presentation.ui.workoutlist.WorkoutListFragment

class ProAndBackupTest : AppTest() {

    /**
     * A getter, so every read builds a new repository over the app's Realm and shared-preferences
     * providers and sees the stored value after each action.
     */
    private val settings get() = AppSettingsRepository(RealmAppDB(app), SPProvider(app))

    private val backupFile get() = File(app.cacheDir, BackupService.FILENAME)

    /**
     * Depth-first list of a view and all its descendants, each parent before its children; views
     * that are not groups give only themselves.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Takes the pro item from the first Toolbar under the window's decor view that has one;
     * firstNotNullOf throws if no toolbar has it.
     */
    private fun PhoneDriver.proItem(): MenuItem =
        views(activity.window.decorView).filterIsInstance<Toolbar>().firstNotNullOf { it.menu.findItem(R.id.menu_pro) }

    private fun startApp(): PhoneDriver = PhoneDriver().start().apply { await { "All programs" in texts() } }

    private fun PhoneDriver.openBackup() {
        menu("mnuSettings")
        await { "Backup" in texts() }
        tap("Backup")
        await { "Import backup" in texts() }
    }

    @Test
    fun unpaidProPurchaseLeavesProOffAndPaidOneHidesTheProItem() {
        val driver = startApp()
        driver.menu("menu_pro")
        driver.await { screen() is OpenProFragment }

        driver.tap("open")
        // This press is expected to end in the service_not_connection toast, with pro still off
        // and the pro item still offered.
        driver.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.service_not_connection) }
        assertFalse(settings.isProOpen())
        driver.back()
        driver.await { screen() is MainNavigationFragment }
        assertTrue(driver.proItem().isVisible)

        driver.menu("menu_pro")
        driver.await { screen() is OpenProFragment }
        // Billing set to paid: the purchase listener's success path.
        (driver.screen() as OpenProFragment).presenter.openPro()
        // The success path closes the pro screen back to the tabs, stores pro as open and hides
        // the toolbar's pro item.
        driver.await { screen() is MainNavigationFragment }
        assertTrue(settings.isProOpen())
        assertFalse(driver.proItem().isVisible)
    }

    @Test
    fun backupWithoutProLeadsToTheProScreen() {
        val driver = startApp()
        driver.openBackup()

        // Without pro, Create leads to the pro screen instead, and no backup file is written.
        driver.tap("Create")

        driver.await { screen() is OpenProFragment }
        assertFalse(backupFile.exists())
    }

    @Test
    fun backupWithProImportsBackTheSameWorkoutsAndLabels() {
        val driver = startApp()
        // Pro restored at start: the store reports "pro" as owned.
        (driver.activity as MainActivity).presenter.updateOpenPrograms(listOf("pro"))
        // Pro is stored later than the call returns, so the test polls before relying on it.
        waitUntil { settings.isProOpen() }
        // Services are built over fresh repositories; both lists are sorted by id so they can be
        // compared after the import whatever order the store returns.
        val workouts = WorkoutServiceImpl(RepositoryModule().providerTimerRepository())
        val labels = LabelServiceImpl(RepositoryModule().provideLabelRepository())
        val savedWorkouts = workouts.getWorkouts().sortedBy { it.id }
        val savedLabels = labels.getAll().sortedBy { it.id }
        // The two seeded workouts must exist, or the round trip would prove little.
        assertEquals(2, savedWorkouts.size)

        driver.openBackup()
        driver.tap("Create")
        driver.await { backupFile.length() > 0 }
        // Everything is deleted only once the file has content, so only the import can bring the
        // data back.
        savedWorkouts.forEach { workouts.deleteWorkout(it.id) }
        savedLabels.forEach { labels.delete(it.id) }

        driver.tap("Import backup")
        // Import must start a GET_CONTENT picker; its result is faked by returning the backup
        // file's URI as the picked data.
        val picker = shadowOf(driver.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backupFile)))
        // The import preview shows the workout count, here 2, and Save then commits it.
        driver.await { texts().any { it.startsWith(app.getString(R.string.workouts) + ": 2") } }
        driver.tap("Save")

        driver.await { screen() is WorkoutListFragment }
        // Equality after sorting by id means both ids and contents came back unchanged.
        assertEquals(savedWorkouts, workouts.getWorkouts().sortedBy { it.id })
        assertEquals(savedLabels, labels.getAll().sortedBy { it.id })
    }
}
