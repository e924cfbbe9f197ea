/*
 * Resolves each of seven palette colours once, picking the day or night resource by type; the
 * values stay fixed after construction.
 */
package ru.pritario.chartview.app.utils

import android.content.Context
import androidx.core.content.ContextCompat
import ru.pritario.chartview.R

/**
 * The chart palette for the day or the night theme, read from the colour resources.
 */
class Colors(context: Context?, val type: Type) {

    enum class Type {
        DAY,
        NIGHT
    }

    val background: Int
    val text: Int
    val popup: Int
    val guides: Int
    val labels: Int
    val finderForeground: Int
    val finderFrame: Int

    init {
        // A null context throws IllegalArgumentException with this message before any colour is
        // read.
        val ctx = requireNotNull(context) { "Colors need a context" }
        val night = type == Type.NIGHT
        // The first argument is the day resource and the second the night one, so each line below
        // lists the day colour first.
        fun color(day: Int, nightColor: Int) = ContextCompat.getColor(ctx, if (night) nightColor else day)

        background = color(R.color.background, R.color.background_night)
        text = color(R.color.text, R.color.text_night)
        popup = color(R.color.popup, R.color.popup_night)
        guides = color(R.color.chart_guides, R.color.chart_guides_night)
        labels = color(R.color.chart_labels, R.color.chart_labels_night)
        finderForeground = color(R.color.finder_foreground, R.color.finder_foreground_night)
        finderFrame = color(R.color.finder_frame, R.color.finder_frame_night)
    }
}
