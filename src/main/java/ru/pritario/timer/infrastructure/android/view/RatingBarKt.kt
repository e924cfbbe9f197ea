package ru.pritario.timer.infrastructure.android.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar

@SuppressLint("ClickableViewAccessibility")
fun RatingBar.disableDrag()
{
    // Shared by all events of one gesture; reset on each DOWN.
    var downXValue = 0f
    setOnTouchListener(View.OnTouchListener { v, event ->
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downXValue = event.x
                // Let the rating bar handle DOWN itself
                return@OnTouchListener false
            }
            // A release within 10 px of the down point counts as a tap and reaches the bar, e.g.
            // down 100, up 94 gives 6.
            MotionEvent.ACTION_UP ->
            {
                val currentX = event.x
                var diffX = 0f
                if (currentX < downXValue) {
                    diffX = downXValue - currentX
                } else if (currentX > downXValue) {
                    diffX = currentX - downXValue
                }
                // Consume the release after a drag so it doesn't change the rating
                return@OnTouchListener !(diffX < 10)
            }

            // Consuming MOVE keeps the rating from following the finger.
            MotionEvent.ACTION_MOVE -> {
                // Disable touch on move
                return@OnTouchListener true
            }
        }
        // In case if MotionEvent is something else
        return@OnTouchListener false
    })
}
