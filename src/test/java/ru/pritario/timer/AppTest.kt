package ru.pritario.timer

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.di.AppComponent
import ru.pritario.timer.driver.PhoneDriver

/**
 * Base of the tests that run the app: the application from the manifest, with the in-memory
 * Realm stores emptied first (they live as long as the test JVM).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    val app: TimerApplication get() = RuntimeEnvironment.getApplication() as TimerApplication

    val component: AppComponent get() = TimerApplication.component

    @Before
    fun resetStores() {
        val stores = Class.forName("io.realm.RealmStore").getDeclaredField("stores")
        stores.isAccessible = true
        (stores.get(null) as MutableMap<*, *>).clear()
        // A later start: the first one opens the profile onboarding, which its own test starts.
        SPProvider(app).setOpenAppCount(2)
    }

    /** Runs the main looper until [condition] holds, while background threads do their work. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits while the driver runs what the app starts and finishes. */
    fun PhoneDriver.await(condition: PhoneDriver.() -> Boolean) = waitUntil { settle(); condition() }

    /** The screen shown in the activity's container. */
    fun PhoneDriver.screen(): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)
}
