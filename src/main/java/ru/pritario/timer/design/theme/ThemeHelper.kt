/*
 * Helpers that style an Android window's status and navigation bars. updateStatusBarColor resolves
 * a color resource and animates the status bar from its current color to that color. The icon
 * methods toggle the light-bar flags in the decor view's system UI visibility. Below the API level
 * that introduced each flag, they do nothing.
 */
package ru.pritario.timer.design.theme

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object ThemeHelper {
    private fun Int.blend(other: Int, ratio: Float): Int =
        Color.argb(
            ((Color.alpha(this) * (1 - ratio)) + (Color.alpha(other) * ratio)).toInt(),
            ((Color.red(this) * (1 - ratio)) + (Color.red(other) * ratio)).toInt(),
            ((Color.green(this) * (1 - ratio)) + (Color.green(other) * ratio)).toInt(),
            ((Color.blue(this) * (1 - ratio)) + (Color.blue(other) * ratio)).toInt()
        )

    fun updateStatusBarColor(window: Window, context: Context, colorId: Int) {
        // The start color is read at call time, so calling again mid-animation starts from
        // whatever color is showing then.
        updateColorWithAnimation(window.statusBarColor, ContextCompat.getColor(context, colorId)) {
            window.statusBarColor = it
        }
    }

    /**
     * Setting the light flag makes the system draw dark icons; OR keeps every other flag intact.
     */
    fun setDarkStatusBarIcon(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = flags.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    /**
     * AND with the inverted flag clears only that bit, which brings back light icons.
     */
    fun setLightStatusBarIcon(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = flags.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        }
    }

    /**
     * Same pattern for the navigation bar, whose flag needs API 26.
     */
    fun setDarkNavigationBarIcon(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = flags.or(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
    }

    fun setLightNavigationBarIcon(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = flags.and(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
        }
    }

    /**
     * ofArgb blends each channel over 300 ms with ease-out timing, and the callback runs on every
     * frame.
     */
    private fun updateColorWithAnimation(currentColor: Int, newColor: Int, callback: (Int) -> Unit) {
        val colorAnimation = ValueAnimator.ofArgb(currentColor, newColor).apply {
            addUpdateListener { animator -> callback.invoke(animator.animatedValue as Int) }
            duration = 300
            interpolator = FastOutSlowInInterpolator()
        }
        colorAnimation.start()
    }
}
