/*
 * Writes masked window insets onto a view as margins or paddings. The system bar insets and the
 * keyboard insets are each filtered by a mask with one hex digit per side. They are then merged by
 * taking the larger value on each side, and the result is written to the view. The insets are
 * returned unchanged, so dispatch goes on.
 */
package ru.pritario.timer.infrastructure.android.fragment.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import kotlin.math.max

fun WindowInsetsCompat.applyTo(
    view: View,
    usePaddings: Boolean = false,
    // Left, top, right and bottom sides all enabled
    strategy: Int = 0x1111
): WindowInsetsCompat = this.also {
    val keyboard = this.getInsets(WindowInsetsCompat.Type.ime()).applyStrategy(strategy)
    val insets = this.getInsets(WindowInsetsCompat.Type.systemBars()).applyStrategy(strategy)
        .union(keyboard)
    when (usePaddings) {
        true -> view.updatePaddingInternal(insets)
        false -> view.updateMarginsInternal(insets)
    }
}

// Takes the largest value on each side
private fun Insets.union(vararg insets: Insets): Insets {
    val top = max(insets.maxOf { it.top }, this.top)
    val bottom = max(insets.maxOf { it.bottom }, this.bottom)
    val left = max(insets.maxOf { it.left }, this.left)
    val right = max(insets.maxOf { it.right }, this.right)
    return Insets.of(left, top, right, bottom)
}

/**
 * The view's layout params must be MarginLayoutParams, or the cast inside updateLayoutParams
 * fails.
 */
private fun View.updateMarginsInternal(inset: Insets) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    setMargins(inset.left, inset.top, inset.right, inset.bottom)
}

/**
 * The left and right values are passed as start and end.
 */
private fun View.updatePaddingInternal(inset: Insets) =
    setPaddingRelative(inset.left, inset.top, inset.right, inset.bottom)


// Strategy bits: 0x1 left, 0x10 right, 0x100 top, 0x1000 bottom
private fun Insets.applyStrategy(strategy: Int): Insets = Insets.of(
    if (strategy.containsStrategy(0x1)) this.left else 0,
    if (strategy.containsStrategy(0x100)) this.top else 0,
    if (strategy.containsStrategy(0x10)) this.right else 0,
    if (strategy.containsStrategy(0x1000)) this.bottom else 0
)

/**
 * True only when every bit of strategy is also set in the receiver. For example, 0x1101 and 0x10
 * gives 0, so the right side is dropped.
 */
private fun Int.containsStrategy(strategy: Int): Boolean =
    strategy == this and strategy
