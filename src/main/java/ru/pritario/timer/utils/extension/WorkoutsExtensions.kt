package ru.pritario.timer.utils.extension

import android.view.View
import android.widget.TextView

/**
 * Shows the text, or hides the view when the text is empty.
 */
fun TextView.setVisibleOrGone(text: String?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
