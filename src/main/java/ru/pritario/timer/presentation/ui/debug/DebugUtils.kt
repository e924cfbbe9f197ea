/*
 * In debug builds, inserts a full-window overlay layer into the activity's decor view and puts an
 * inflated panel on it with two buttons that report 0 or 1 to the caller's callback. init checks
 * the debug flag, builds the layer, then adds the panel. The layer pads itself by the system
 * window insets. Each button's touch listener drags the whole panel and turns a press and release
 * with no accepted move into a click.
 */
package ru.pritario.timer.presentation.ui.debug

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.AppSettings
import ru.pritario.timer.utils.ViewUtils
import ru.pritario.timer.utils.extension.doOnApplyWindowInsetsWithInitialPadding

class DebugUtils {

    fun init(
        activity: FragmentActivity,
        click: (Int) -> Unit
    ) {
        // Returns before any view is created, so non-debug builds get no overlay and the callback
        // is never invoked.
        if (!AppSettings.isDebug()) return

        val contentRoot = addDebugLayer(activity)

        addDebugButton(contentRoot, activity, click)
    }

    private fun addDebugLayer(activity: FragmentActivity): ViewGroup {
        val parent = activity.window.decorView as ViewGroup
        val root = FrameLayout(activity).apply {
            clipToPadding = false

            ViewCompat.setElevation(this, DEBUG_ROOT_ELEVATION)
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // Overrides the WRAP_CONTENT arguments so the layer fills the whole decor view.
                height = MATCH_PARENT
                width = MATCH_PARENT
            }
        }

        // Adds the top and bottom system window insets to the padding the view had at first, so
        // repeated inset passes do not stack padding.
        root.doOnApplyWindowInsetsWithInitialPadding{ view, inset, initialPadding ->
            view.updatePadding(
                top = initialPadding.top + inset.systemWindowInsetTop,
                bottom = initialPadding.bottom + inset.systemWindowInsetBottom
            )
            // Returns the insets unconsumed so the decor view's other children still receive them.
            inset
        }

        // Index 0 inserts the layer as the decor view's first child rather than appending it.
        parent.addView(root, 0)
        return root
    }


    private fun addDebugLayerListeners(view: ViewGroup): View {
        val triggerSize = ViewUtils.dpToPx(ENVIRONMENT_NAME_MARGIN * 10).toInt()
        return View(view.context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.red_0))
            setOnTouchListener(object : View.OnTouchListener {
                private var currentCallback: Runnable? = null
                private val delayToToggleDebugLayer = TimeUnit.SECONDS.toMillis(2)

                // A press schedules showOnly on the layer after two seconds. Releasing earlier
                // removes that Runnable, so only a hold of at least two seconds triggers it.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            val currentView = view
                            // toggle the debug layer after a long press
                            currentCallback = Runnable {
                                with(ViewUtils) { currentView.showOnly(v) }
                                currentCallback = null
                            }
                            v.postDelayed(currentCallback, delayToToggleDebugLayer)
                            // Consuming ACTION_DOWN keeps the later ACTION_UP coming to this
                            // listener so the pending Runnable can be cancelled.
                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            // stop Runnable
                            currentCallback?.let { v.removeCallbacks(it) }
                        }
                    }
                    return false
                }
            })
            view.addView(this)
        }
    }

    private fun addDebugButton(
        parent: ViewGroup,
        activity: FragmentActivity,
        debugIconClickListener: (Int) -> Unit
    ) {
        // Inflated without a parent, so the root's XML layout params are not applied. They are set
        // explicitly below.
        val layout = LayoutInflater.from(activity).inflate(R.layout.debug_utils, null, false).apply {
            val debugButton = findViewById<View>(R.id.button_debug_utils)
            debugButton.onClick {
                debugIconClickListener(0)
            }
            // Dragging either button moves the whole inflated panel, not just that button.
            setViewFloating(debugButton, this)

            val testButton = findViewById<View>(R.id.button_debug_test)
            testButton.onClick {
                debugIconClickListener(1)
            }
            setViewFloating(testButton, this)

            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                topMargin = ViewUtils.dpToPx(DEBUG_ICON_TOP_MARGIN).toInt()
            }
        }

        parent.addView(layout, layout.layoutParams)
    }

    /**
     * Uses the parent only for its context. It builds a full-width, end-aligned 8sp label with
     * LinearLayout params.
     */
    private fun createTextView(
        parent: ViewGroup,
        text: String
    ) = TextView(parent.context).apply {
        this.text = text
        textSize = ENVIRONMENT_NAME_TEXT_SIZE_SP
        gravity = Gravity.END
        layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }

    private fun setViewFloating(
        view: View,
        floatingView: View = view
    ) {
        view.setOnTouchListener(createMoveOnTouchListener(floatingView))
    }

    private fun createMoveOnTouchListener(
        floatingView: View
    ) = object : View.OnTouchListener {

        // Stays ACTION_DOWN until a move is accepted. This is how a release tells a tap from a
        // drag.
        var lastEvent = MotionEvent.ACTION_DOWN

        override fun onTouch(
            thisView: View,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastEvent = event.action
                }
                MotionEvent.ACTION_UP -> {
                    // Clicks only when no move was accepted since the press, because every
                    // accepted move sets lastEvent to ACTION_MOVE.
                    if (lastEvent == MotionEvent.ACTION_DOWN) {
                        // oneClick
                        thisView.performClick()
                    }
                    Unit
                }
                MotionEvent.ACTION_MOVE -> {
                    // Centres the touched view under the finger. For example, rawY 500 with height
                    // 80 gives y 460.
                    val y: Float = event.rawY - thisView.height / 2
                    val x: Float = event.rawX - thisView.width / 2

                    val dy: Float = abs(floatingView.y - y)
                    val dx: Float = abs(floatingView.x - x)

                    // The first move must shift the panel by more than 100 px on either axis. For
                    // example, if the panel is at y 300, a target of 350 is ignored but 420 moves
                    // it. After that, lastEvent equals ACTION_MOVE, so every later move follows
                    // the finger.
                    if (dy > DELTA_TO_MOVE_DEBUG_ICON || dx > DELTA_TO_MOVE_DEBUG_ICON ||
                        lastEvent == event.action
                    ) {
                        lastEvent = event.action
                        floatingView.y = y
                        floatingView.x = x
                    }
                }
            }
            // Consumes every event, so the button's click listener runs only through the
            // performClick call above.
            return true
        }
    }

    companion object {
        private const val ENVIRONMENT_NAME_MARGIN = 4
        private const val DELTA_TO_MOVE_DEBUG_ICON = 100
        private const val DEBUG_ROOT_ELEVATION = 100f
        private const val ENVIRONMENT_NAME_TEXT_SIZE_SP = 8f
        private const val DEBUG_ICON_TOP_MARGIN = 4
    }
}
