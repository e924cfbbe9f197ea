/*
 * Draws progress arcs on one shared circular track, each series filled from its minimum to its
 * current position. addSeries returns the index that events use. An event targets one index or
 * every series, may be delayed through a main-thread handler, and moves its series with an
 * animator whose updates also notify that series' listeners. executeReset undoes all of this.
 */
package ru.pritario.timer.presentation.ui.components.deco

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.components.deco.charts.SeriesItem
import ru.pritario.timer.presentation.ui.components.deco.events.DecoEvent

/**
 * Draws each series as an arc on one round track (later series on top), filled from its minimum
 * to its current position; events move the series, animated.
 */
class DecoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Per-series state that changes at run time; the SeriesItem holds the fixed settings.
     */
    private class Series(val item: SeriesItem) {
        var position: Float = item.initialValue
        var visible: Boolean = item.initialVisibility
        var animator: ValueAnimator? = null
    }

    private val series = mutableListOf<Series>()
    /**
     * Delayed events not yet run, kept so executeReset can remove them from the handler.
     */
    private val pendingEvents = mutableListOf<Runnable>()
    private val eventHandler = Handler(Looper.getMainLooper())

    private val lineWidth: Float
    private val totalAngle: Int
    private val rotateAngle: Int

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecoView, defStyleAttr, 0)
        lineWidth = typedArray.getDimension(
            R.styleable.DecoView_dv_lineWidth,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
        )
        // Track length in degrees, kept within 1..360.
        totalAngle = typedArray.getInt(R.styleable.DecoView_dv_totalAngle, 360).coerceIn(1, 360)
        rotateAngle = typedArray.getInt(R.styleable.DecoView_dv_rotateAngle, 0)
        typedArray.recycle()
    }

    /**
     * Returns the index that events use to address this series.
     */
    fun addSeries(item: SeriesItem): Int {
        series.add(Series(item))
        invalidate()
        return series.size - 1
    }

    /**
     * Drops pending events, stops running moves and puts every series back at its initial
     * position and visibility.
     */
    fun executeReset() {
        pendingEvents.forEach { eventHandler.removeCallbacks(it) }
        pendingEvents.clear()
        series.forEach {
            it.animator?.cancel()
            it.animator = null
            it.position = it.item.initialValue
            it.visible = it.item.initialVisibility
        }
        invalidate()
    }

    fun addEvent(event: DecoEvent) {
        if (event.delay <= 0L) {
            execute(event)
            return
        }
        val runnable = object : Runnable {
            override fun run() {
                // Removes itself from the pending list before running, so the list holds only
                // events still waiting.
                pendingEvents.remove(this)
                execute(event)
            }
        }
        pendingEvents.add(runnable)
        eventHandler.postDelayed(runnable, event.delay)
    }

    private fun execute(event: DecoEvent) {
        // A negative index targets every series; an index past the end targets none.
        val targets = when {
            event.index < 0 -> series
            event.index < series.size -> listOf(series[event.index])
            else -> emptyList()
        }
        targets.forEach { move(it, event) }
    }

    private fun move(target: Series, event: DecoEvent) {
        val item = target.item
        // The end position is clamped into the series' range. Any running move is cancelled, so
        // the new move starts from the current position.
        val end = event.endPosition.coerceIn(item.minValue, item.maxValue)
        target.animator?.cancel()
        target.animator = null
        target.visible = true

        if (event.duration <= 0L) {
            // Zero duration jumps straight to the end and reports fraction 1.
            update(target, end, 1f)
            return
        }
        target.animator = ValueAnimator.ofFloat(target.position, end).apply {
            setDuration(event.duration)
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { update(target, it.animatedValue as Float, it.animatedFraction) }
            start()
        }
    }

    private fun update(target: Series, position: Float, fraction: Float) {
        target.position = position
        val item = target.item
        // Share of the range reached; for example, range 0..100 at position 25 gives 0.25.
        val shown = (position - item.minValue) / (item.maxValue - item.minValue)
        item.seriesItemListeners.forEach {
            it.onSeriesItemAnimationProgress(fraction, position)
            it.onSeriesItemDisplayProgress(shown)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no series, nothing is drawn. The widest stroke is taken off the size so that every
        // arc's stroke fits inside the content area.
        val widest = series.maxOfOrNull { if (it.item.lineWidth > 0f) it.item.lineWidth else lineWidth } ?: return
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        // For example, content 300 by 200 with a widest stroke of 16 gives a 184 square, placed 58
        // from the left padding and 8 from the top.
        val size = minOf(contentWidth, contentHeight) - widest
        if (size <= 0f) return
        val left = paddingLeft + (contentWidth - size) / 2f
        val top = paddingTop + (contentHeight - size) / 2f
        arcBounds.set(left, top, left + size, top + size)

        // Angle 270 is the top of the circle. A full track starts there, and a shorter one is
        // centred on the top: 240 degrees starts at 150 and leaves the gap at the bottom.
        // rotateAngle turns the whole track.
        val startAngle = (if (totalAngle >= 360) 270f else 270f - totalAngle / 2f) + rotateAngle
        series.forEach {
            if (!it.visible) return@forEach
            val item = it.item
            // Series are drawn in order, so later ones cover earlier ones; hidden series and empty
            // arcs are skipped.
            val fraction = ((it.position - item.minValue) / (item.maxValue - item.minValue)).coerceIn(0f, 1f)
            val sweep = totalAngle * fraction
            if (sweep <= 0f) return@forEach
            arcPaint.color = item.color
            arcPaint.strokeWidth = if (item.lineWidth > 0f) item.lineWidth else lineWidth
            canvas.drawArc(arcBounds, startAngle, sweep, false, arcPaint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // end() jumps each running move to its final position instead of leaving it midway.
        series.forEach { it.animator?.end() }
    }
}
