/*
 * Extension helpers that resolve colors and drawables through ContextCompat, plus a
 * color-darkening step.
 */
package ru.pritario.timer.infrastructure.android

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Blends toward black by ratio; at the default 0.3, a channel of 200 becomes 140.
 */
fun @receiver:ColorInt Int.darken(ratio: Float = 0.3f): Int {
    return ColorUtils.blendARGB(this, Color.BLACK, ratio)
}
