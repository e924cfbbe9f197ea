package ru.pritario.timer.infrastructure.android.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.EditText

/**
 * While the text itself can scroll, the parents (a bottom sheet, a scroll view) don't take the
 * gesture away; the touch is still handled by the EditText.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.disableParentScroll() {
    setOnTouchListener { view, event ->
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            when (event.actionMasked) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                else -> view.parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        false
    }
}
