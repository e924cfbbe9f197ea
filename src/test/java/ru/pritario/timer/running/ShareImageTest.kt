/*
 * Runs with NATIVE graphics so bitmaps are really encoded and decoded and their pixels can be
 * read. A dark grey 600×800 PNG is passed to the TimerResultShare screen. The test checks that the
 * screen writes images/workout_result.jpg at the same size with bright-red pixels drawn on it. It
 * then checks that share starts a chooser whose stream is a FileProvider uri.
 */
package ru.pritario.timer.running

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.pritario.timer.AppTest
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.base.Screens

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareImageTest : AppTest() {

    @Test
    fun shareImageIsWrittenFromPhotoAndShared() {
        val photo = File(app.cacheDir, "photo.png")
        // The red channel of DKGRAY is 0x44, so any pixel with red above 200 must come from
        // drawing on the photo.
        val source = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        photo.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shared = File(app.cacheDir, "images/workout_result.jpg")

        val driver = PhoneDriver().start()
        driver.open(Screens.TimerResultShare(photoPath = photo.path, totalTime = "00:07", calories = "12"))
        // The share button appearing is the signal the test relies on that the image file has been
        // written.
        waitUntil { driver.find("share") != null }

        val image = shared.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(600 to 800, image.width to image.height)
        // Samples every second pixel in both directions to keep the scan short.
        val textDrawn = (0 until image.height step 2).any { y ->
            (0 until image.width step 2).any { x -> Color.red(image.getPixel(x, y)) > 200 }
        }
        assertTrue(textDrawn)

        driver.find("share")!!.performClick()
        val chooser = shadowOf(driver.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The uri must come from the app's own FileProvider authority.
        assertEquals("ru.pritario.timer.fileprovider", uri.authority)
    }
}
