/*
 * Builds solid rounded-rectangle backgrounds in code.
 */
package ru.pritario.timer.infrastructure.android.drawable

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import ru.pritario.timer.utils.ViewUtils

object Drawable {

    fun roundDrawable(radiusDp: Int, @ColorInt color: Int): android.graphics.drawable.Drawable {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The eight values are the x and y radii of the four corners, all set to the same
            // pixel size.
            cornerRadii = FloatArray(8) { ViewUtils.dpToPx(radiusDp) }
            setColor(color)
        }
        return drawable
    }

}
