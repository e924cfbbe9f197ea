/*
 * A ViewGroup that wraps its visible children into rows. onMeasure adds widths plus
 * horizontalSpacing until the next child would pass the width minus padding, then starts a row
 * below the tallest child plus verticalSpacing. onLayout repeats the same walk with the measured
 * sizes and places each child at its margins. Both spacings come from the RowFlowLayout attributes
 * and trigger a relayout when set, and the params overrides keep every child on
 * MarginLayoutParams.
 */
package ru.pritario.timer.infrastructure.android.components.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.pritario.timer.R
import kotlin.math.max

/**
 * Lays its children out in rows, left to right, starting a new row when the next child would
 * not fit the width.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var horizontalSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    var verticalSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    init {
        // Attributes are resolved with defStyleAttr as the default style, and missing values give
        // 0 spacing. recycle hands the TypedArray back to the system.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RowFlowLayout, defStyleAttr, 0)
        horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.RowFlowLayout_fl_horizontalSpacing, 0)
        verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.RowFlowLayout_fl_verticalSpacing, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // With no width limit, every child stays in one row.
        val maxRowWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight

        var rowWidth = 0
        var rowHeight = 0
        var widest = 0
        var totalHeight = 0
        var childState = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            childState = combineMeasuredStates(childState, child.measuredState)
            val params = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + params.leftMargin + params.rightMargin
            val childHeight = child.measuredHeight + params.topMargin + params.bottomMargin

            // A row always takes its first child, even one wider than the limit, so an oversize
            // child gets its own row instead of leaving an empty one. Example: with a limit of
            // 100, spacing 8 and children 60 and 40, 60+8+40=108>100, so the 40 starts row two.
            if (rowWidth > 0 && rowWidth + horizontalSpacing + childWidth > maxRowWidth) {
                widest = max(widest, rowWidth)
                totalHeight += rowHeight + verticalSpacing
                rowWidth = childWidth
                rowHeight = childHeight
            } else {
                rowWidth += if (rowWidth > 0) horizontalSpacing + childWidth else childWidth
                rowHeight = max(rowHeight, childHeight)
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        // With no visible children, both stay 0.
        widest = max(widest, rowWidth)
        totalHeight += rowHeight

        val width = resolveSizeAndState(
            max(widest + paddingLeft + paddingRight, suggestedMinimumWidth), widthMeasureSpec, childState
        )
        val height = resolveSizeAndState(
            max(totalHeight + paddingTop + paddingBottom, suggestedMinimumHeight), heightMeasureSpec,
            childState shl MEASURED_HEIGHT_STATE_SHIFT
        )
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val params = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + params.leftMargin + params.rightMargin
            val childHeight = child.measuredHeight + params.topMargin + params.bottomMargin

            // x already includes the spacing after the previous child, so this matches the
            // onMeasure test against the width minus padding. x > paddingLeft keeps the first
            // child of each row even when it does not fit.
            if (x > paddingLeft && x + childWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
            val left = x + params.leftMargin
            val top = y + params.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += childWidth + horizontalSpacing
            rowHeight = max(rowHeight, childHeight)
        }
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    /**
     * Foreign params become MarginLayoutParams, copying margins when they exist, so the casts in
     * onMeasure and onLayout hold.
     */
    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = when (p) {
        is MarginLayoutParams -> MarginLayoutParams(p)
        null -> generateDefaultLayoutParams()
        else -> MarginLayoutParams(p)
    }
}
