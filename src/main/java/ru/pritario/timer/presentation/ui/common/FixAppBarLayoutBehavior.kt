/*
 * Stops a fling of the scrolling child once the app bar can move no further in the fling's
 * direction. Both nested-scroll callbacks first let the base behavior move the bar. Each then
 * passes its vertical delta to one shared check, which reads the bar's offset after that move.
 */
package ru.pritario.timer.presentation.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * An AppBarLayout behavior that ends a fling of the scrolling list once the bar is fully open or
 * fully collapsed, so the bar neither shakes nor swallows the next touch.
 */
class FixAppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        stopNestedScrollIfNeeded(dy, child, target, type)
    }

    /**
     * Acts only on fling scrolls (TYPE_NON_TOUCH), so finger drags are left alone. An offset of 0
     * means fully expanded, and -totalScrollRange means fully collapsed. For example, with a range
     * of 200, a fling with dy 30 at offset -200 is stopped, and so is a fling with dy -30 at
     * offset 0.
     */
    private fun stopNestedScrollIfNeeded(dy: Int, child: AppBarLayout, target: View, type: Int) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val offset = topAndBottomOffset
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == -child.totalScrollRange)) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }
}
