/*
 * Colors the system navigation bar and keeps its icons readable. On newer APIs it toggles the
 * light-bar flag according to the color's brightness; on older ones it darkens bright colors
 * instead.
 */
package ru.pritario.timer.infrastructure.android

import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import android.graphics.Color as AColor

object Navbar {

    /**
     * Scratch buffer reused by every addBrightness call.
     */
    private val hsv = FloatArray(3)

    fun setNavBarColor(window: Window, @ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                window.setNavigationBarColor(color)
                var flags = window.getDecorView().systemUiVisibility
                flags = if (isBright(color)) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
                window.getDecorView().systemUiVisibility = flags
            } else {
                window.setNavigationBarColor(if (isBright(color)) addBrightness(color, -0.5f) else color)
            }
        }
    }

    @ColorInt
    private fun addBrightness(@ColorInt color: Int, amount: Float): Int {
        AColor.colorToHSV(color, hsv)
        // Shifts the HSV value and clamps it to 0..1, so a bright color with value 0.9 drops to
        // 0.4.
        hsv[2] = Math.max(0f, Math.min(hsv[2] + amount, 1f))
        return AColor.HSVToColor(hsv)
    }

    private fun isBright(@ColorInt color: Int): Boolean {
        // Weighted luminance above 0.5: white gives 1.0 and counts as bright, while pure red gives
        // 0.299 and does not.
        return (AColor.red(color) * 0.299f + AColor.green(color) * 0.587f + AColor.blue(color) * 0.114f) / 255f > 0.5f
    }

}
