package ru.pritario.timer.infrastructure.android.view

import android.widget.TextView

/**
 * Sets [text] only when it differs from the shown text, so an edited field keeps its cursor and
 * its text watchers are not triggered by a rebind with the same value.
 */
fun TextView.setTextIfDiff(text: CharSequence) {
    if (this.text.toString() != text.toString()) {
        setText(text)
    }
}
