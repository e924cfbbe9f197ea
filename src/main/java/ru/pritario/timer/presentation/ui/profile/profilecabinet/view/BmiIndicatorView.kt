/*
 * Draws a horizontal scale of BMI bands as coloured line segments, with a round cursor marking the
 * user's BMI. setData turns a WeightVo into one BmiIndicator per entry of bmiIntervals. It labels
 * each band boundary with the weight that gives that BMI at the user's height. It then stores the
 * cursor position as a fractional band index and calls invalidate. onDraw splits the width into
 * equal slots per unit of band weight and converts that index to pixels. Until setData runs,
 * intervals is empty and nothing is drawn.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import org.slf4j.Logger

import ru.pritario.timer.R
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.profile.profilecabinet.BmiCalculator
import ru.pritario.timer.presentation.ui.profile.profilecabinet.adapter.WeightVo
import ru.pritario.timer.presentation.ui.strides.formatter.MeasureFormatter
import ru.pritario.timer.utils.ViewUtils

internal class BmiIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs) {
    private val logger: Logger = LoggerFactory.create(this)
    /**
     * Stroke width in pixels of the band line; it also pushes the band names down below the
     * stroke.
     */
    private var strWidth = ViewUtils.dpToPx(6)
    private var cursorPaint: Paint
    private var linePaint: Paint
    private val labelTextSize = 28f
    private val labelMargin = 8f
    private val textPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        textSize = labelTextSize
    }
    private val formatter = MeasureFormatter()
    init {
        val paint = Paint().apply {
            isAntiAlias = true
            strokeWidth = ViewUtils.dpToPx(6)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
        }
        cursorPaint = paint
        linePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = strWidth
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
        }

    }

    private val circleRadius = ViewUtils.dpToPx(6)
    private val circlePaint:Paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        isAntiAlias = true
        strokeWidth = ViewUtils.dpToPx(4)
    }


    /**
     * Cursor position in band units, so 1.4 means 40% of the way across the second band; onDraw
     * multiplies it by the slot width.
     */
    private var cursorPositionWeight = 0f
    var intervals: List<BmiIndicator> =
            listOf()

    companion object {
        const val AVG_INTERVAL = 5
        // Upper BMI bound and colour resource of each band, in ascending order, which the
        // firstOrNull search in setData relies on.
        val bmiIntervals = listOf(
            18.5f to R.color.timer_color_blue,
            25.0f to R.color.timer_color_green,
            30.0f to R.color.timer_color_yellow,
            35.0f to R.color.timer_color_orange,
            40.0f to R.color.timer_color_red
        )
    }

    fun setData(data: WeightVo) {
        // The array must hold at least as many names as bmiIntervals, because each band takes the
        // name at its own index.
        val bmiNames = context.resources.getStringArray(R.array.bmi_intervals)
        // Every band gets weight 1, so all bands are drawn equally wide. Each band's label is the
        // body weight that reaches the band's upper BMI at the current height, formatted in the
        // weight's units.
        intervals = bmiIntervals.mapIndexed { index, (normBmi, bmiColor) ->
            BmiIndicator(
                bmiNames[index],
                ContextCompat.getColor(context, bmiColor),
                1,
                formatter.format(BmiCalculator.weightCalculate(normBmi, data.height.lastMeasure, data.height.measuresType, data.weight.measuresType), data.weight.measuresType)
            )
        }
        val bmi = BmiCalculator.calculate(data.weight.lastMeasure, data.weight.measuresType, data.height.lastMeasure, data.height.measuresType)
        logger.trace("bmi: $bmi")
        // Picks the first band whose upper bound is at or above the BMI; null means the BMI is
        // above 40.
        val currentInterval = bmiIntervals.firstOrNull { bmi <= it.first }
        cursorPositionWeight = if (currentInterval!= null) {
            val index = bmiIntervals.indexOf(currentInterval)
            cursorPaint.apply { color = ContextCompat.getColor(context, currentInterval.second) }
            val denominate = currentInterval.first - bmi
            // Example: BMI 22 falls in the 25.0 band at index 1, so denominate is 3 and t is (5 -
            // 3) / 5 = 0.4, giving a weight of 1.4. BMI 10 gives denominate 8.5 and t 0, which
            // pins the cursor to the start of the first band.
            val t = if (denominate > AVG_INTERVAL) 0.0f else {
                (AVG_INTERVAL - denominate) / AVG_INTERVAL
            }
            index + t
        } else {
            cursorPaint.apply { color = intervals.last().color }
            // Above the last bound the cursor sits at 5.0, the right end of the five bands, in the
            // last band's colour.
            AVG_INTERVAL * 1.0f
        }
        circlePaint.color = cursorPaint.color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (intervals.isEmpty()) {
            return
        }
        val measuredWidth = width
        var prevX = 0f
        val intervalSize = intervals.sumBy { it.weight }
        // Integer division: with a width of 1003 and five bands, each slot is 200 px, and the last
        // segment is stretched to the full width to cover the remainder.
        val heightIntervalSize = measuredWidth / intervalSize

        val y = (height / 2).toFloat()
        // The line sits one label height plus a margin below the vertical centre, leaving room
        // above it for the weight labels drawn at the centre.
        val cursorY = y + labelTextSize + labelMargin

        for (i in intervals.indices) {
            val interval = intervals[i]
            val intervalWidth = interval.weight * heightIntervalSize
            linePaint.color = interval.color

            canvas.drawLine(
                prevX,
                cursorY,
                if (i == intervals.lastIndex) measuredWidth.toFloat() else prevX + intervalWidth,
                cursorY,
                linePaint
            )

            canvas.drawText(
                    interval.name,
                    prevX + (intervalWidth / 2),
                    cursorY + labelMargin * 3 + strWidth,
                    textPaint
            )
            prevX += intervalWidth
            // Weight labels mark the boundaries between bands, so none follows the last band.
            if (i != intervals.lastIndex) {
                canvas.drawText(
                    interval.weightName,
                    prevX,
                    y,
                    textPaint
                )
            }
        }

        // Индикатор
        val cursorPosition = heightIntervalSize * cursorPositionWeight
        canvas.drawCircle(cursorPosition, cursorY, circleRadius, circlePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The height covers the stroke, two labels with their margins and 100 px of extra room;
        // the width comes from super.onMeasure.
        val heightSize = (strWidth + labelMargin + labelTextSize + labelMargin + labelTextSize + 100).toInt()
        setMeasuredDimension(measuredWidth, heightSize)
    }
}
