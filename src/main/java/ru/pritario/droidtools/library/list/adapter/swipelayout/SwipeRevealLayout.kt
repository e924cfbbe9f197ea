package ru.pritario.droidtools.library.list.adapter.swipelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose first child is a menu lying behind its last child, the main view. Dragging the main
 * view sideways reveals the menu. The menu sits at the start edge when it has no layout_gravity;
 * otherwise at the end edge unless its layout_gravity is start or left. Taps that do not turn into
 * a drag reach the children as usual.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    private var velocityTracker: VelocityTracker? = null

    private var downX = 0f

    private var downY = 0f

    private var startOffset = 0f

    private var dragging = false

    private val mainView: View?
        get() = if (childCount >= 2) getChildAt(childCount - 1) else null

    private val menuView: View?
        get() = if (childCount >= 2) getChildAt(0) else null

    /**
     * The main view's offset when fully open: negative when the menu is at the right.
     */
    private val openOffset: Float
        get() {
            val menu = menuView ?: return 0f
            val gravity = Gravity.getAbsoluteGravity(
                (menu.layoutParams as LayoutParams).gravity.let { if (it == -1) Gravity.START else it },
                layoutDirection
            ) and Gravity.HORIZONTAL_GRAVITY_MASK
            val width = menu.width.toFloat()
            return if (gravity == Gravity.LEFT) width else -width
        }

    fun close(animate: Boolean) {
        moveTo(0f, animate)
    }

    private fun open(animate: Boolean) {
        moveTo(openOffset, animate)
    }

    private fun moveTo(offset: Float, animate: Boolean) {
        val main = mainView ?: return
        main.animate().cancel()
        if (animate) {
            main.animate().translationX(offset).setDuration(SETTLE_DURATION).start()
        } else {
            main.translationX = offset
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (mainView == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startGesture(ev)
            MotionEvent.ACTION_MOVE -> {
                trackVelocity(ev)
                if (!dragging) checkDragStart(ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endGesture()
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val main = mainView ?: return super.onTouchEvent(ev)
        trackVelocity(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startGesture(ev)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) checkDragStart(ev)
                if (dragging) main.translationX = clamp(startOffset + ev.x - downX)
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) settle() else if (main.translationX != 0f) close(true)
                endGesture()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) settle()
                endGesture()
            }
        }
        return true
    }

    private fun startGesture(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        startOffset = mainView?.translationX ?: 0f
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = VelocityTracker.obtain().also { it.addMovement(ev) }
    }

    private fun checkDragStart(ev: MotionEvent) {
        val dx = ev.x - downX
        val dy = ev.y - downY
        if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
            dragging = true
            // The drag starts from here, so the row does not jump by the slop distance.
            downX = ev.x
            mainView?.animate()?.cancel()
            startOffset = mainView?.translationX ?: 0f
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    private fun trackVelocity(ev: MotionEvent) {
        velocityTracker?.addMovement(ev)
    }

    private fun endGesture() {
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * A fling toward the menu opens it, a fling away closes it; otherwise the nearer end wins.
     */
    private fun settle() {
        val main = mainView ?: return
        val target = openOffset
        val velocity = velocityTracker?.let {
            it.computeCurrentVelocity(1000)
            it.xVelocity
        } ?: 0f
        val opening = when {
            abs(velocity) >= minFlingVelocity && target != 0f -> velocity * target > 0
            else -> abs(main.translationX) > abs(target) / 2
        }
        if (opening) open(true) else close(true)
    }

    private fun clamp(offset: Float): Float {
        val target = openOffset
        return if (target >= 0f) offset.coerceIn(0f, target) else offset.coerceIn(target, 0f)
    }

    private companion object {
        const val SETTLE_DURATION = 200L
    }
}
