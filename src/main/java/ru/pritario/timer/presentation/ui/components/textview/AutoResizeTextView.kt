/*
 * Keeps the requested text size as an upper bound. During layout it picks the largest size between
 * the minimum and that bound at which the text fits the content area. Changes to text, size or
 * bounds set needsResize, and onLayout runs the search before laying out. The resizing flag keeps
 * the view's own size changes from being taken as a new bound.
 */
package ru.pritario.timer.presentation.ui.components.textview

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import ru.pritario.timer.R

/**
 * A TextView that shrinks its text, from the size it was given down to a minimum, until the text
 * fits in the view's bounds.
 */
class AutoResizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var maxTextSize: Float = textSize
    private var minTextSize: Float
    private var needsResize = true
    private var resizing = false
    private val measurePaint = TextPaint()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoResizeTextView, defStyleAttr, 0)
        // The minimum defaults to 8 sp when arv_minTextSize is not set.
        minTextSize = typedArray.getDimension(
            R.styleable.AutoResizeTextView_arv_minTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)
        )
        typedArray.recycle()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // Only a size set from outside becomes the new bound; the search's own call passes through
        // while resizing is on.
        if (!resizing) {
            maxTextSize = textSize
            needsResize = true
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        needsResize = true
        // Asks for a new layout only once the view has been laid out, since the first layout
        // resizes anyway.
        if (isLaidOut) requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) needsResize = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed || needsResize) {
            val width = right - left - compoundPaddingLeft - compoundPaddingRight
            val height = bottom - top - compoundPaddingTop - compoundPaddingBottom
            resizeText(width, height)
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    private fun resizeText(width: Int, height: Int) {
        val content = text
        // needsResize stays set on this early return, so an empty text or a zero size is tried
        // again at the next layout.
        if (content.isNullOrEmpty() || width <= 0 || height <= 0 || maxTextSize <= 0f) return
        needsResize = false

        var low = minOf(minTextSize, maxTextSize)
        var high = maxTextSize
        // Bisects while the gap exceeds half a pixel, and low only ever holds the minimum or a
        // size that fits. For example, with a 40 px bound and an 8 px minimum, 24 fits and 32 does
        // not, so the range narrows to 24..32 and keeps halving.
        if (!fits(content, high, width, height)) {
            while (high - low > 0.5f) {
                val middle = (low + high) / 2f
                if (fits(content, middle, width, height)) low = middle else high = middle
            }
            high = low
        }
        if (high != textSize) {
            resizing = true
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, high)
            resizing = false
        }
    }

    private fun fits(content: CharSequence, size: Float, width: Int, height: Int): Boolean {
        // Copies the view's paint so typeface and style match the real drawing, then changes only
        // the size.
        measurePaint.set(paint)
        measurePaint.textSize = size
        @Suppress("DEPRECATION")
        val layout = StaticLayout(
            content, measurePaint, width, Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        )
        val lines = maxLines
        // maxLines counts only when set to a real limit; unset values fall outside 1 until
        // Int.MAX_VALUE.
        if (lines in 1 until Int.MAX_VALUE && layout.lineCount > lines) return false
        return layout.height <= height
    }
}
