package ru.pritario.timer.driver

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: `mvn -q test -Dtest=StartApp [-Dscript=steps.txt] [-Dactivity=CLASS]`. Starts
 * the app (or the activity CLASS, such as the watch app's) as the launcher does, then runs the script's steps (one a line: tap ID|TEXT, type ID TEXT, back,
 * menu ID|TITLE, wait SECONDS), printing the screen's texts and saving target/driver/NN.png after
 * each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun run() {
        val driver = PhoneDriver().start(System.getProperty("activity")?.takeIf { it.isNotBlank() })
        driver.report("start")
        val script = System.getProperty("script")?.takeIf { it.isNotBlank() } ?: return
        File(script).readLines().forEach { line ->
            if (driver.step(line)) driver.report(line.trim())
        }
    }
}
