/*
 * The ...If variants choose INVISIBLE or GONE from a lambda. show and hide go through
 * switchVisibility, which writes VISIBLE or GONE only when that differs from the current state.
 */
package ru.pritario.timer.utils

import android.view.View

fun View.invisibleIf(condition: () -> Boolean) {
    visibility = if (condition()) View.INVISIBLE else View.VISIBLE
}

fun View.goneIf(condition: () -> Boolean) {
    visibility = if (condition()) View.GONE else View.VISIBLE
}

fun View.show() {
    this.switchVisibility(true)
}

fun View.hide() {
    this.switchVisibility(false)
}

fun View.switchVisibility(isShouldBeVisible: Boolean) {
    if ((this.visibility != View.VISIBLE || !isShouldBeVisible)
        && (this.visibility != View.GONE || isShouldBeVisible)) {
        this.visibility = if (isShouldBeVisible) View.VISIBLE else View.GONE
    }
}
