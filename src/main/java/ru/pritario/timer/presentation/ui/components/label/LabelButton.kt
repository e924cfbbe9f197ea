/*
 * A checkable pill-shaped label. When checked, it is filled with the label's colour and has white
 * text. When unchecked, it shows an outline in that colour with coloured text. setSize must come
 * before setLabel, because setLabel builds the background and the layout from the current size.
 */
package ru.pritario.timer.presentation.ui.components.label

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.RelativeLayout

import ru.pritario.timer.presentation.ui.components.label.model.LabelLayoutItem
import ru.pritario.timer.utils.ViewUtils

class LabelButton : CompoundButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    private val stroke = ViewUtils.dpToPx(2)
    private val marginHorizontal = ViewUtils.dpToPx(8)
    private val marginVertical = ViewUtils.dpToPx(8)
    private val vPadding = ViewUtils.dpToPx(8)
    private val hPadding = ViewUtils.dpToPx(12)
    private val defaultTextColor: Int = Color.WHITE
    /**
     * Read by updateLayoutParams and makeSelector. It only takes effect when setLabel next
     * rebuilds them.
     */
    private var labelSize: Size = Size.NORMAL

    private fun updateLayoutParams() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        isClickable = true
        // Fresh RelativeLayout params replace any the view had. Width wraps the content, and
        // height is set below.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // NORMAL gives 56dp for both the minimum width and the height; MINI gives 40dp. A short
        // label therefore renders as a square-sized pill.
        minWidth = (if (labelSize == Size.NORMAL) ViewUtils.dpToPx(56) else ViewUtils.dpToPx(40)).toInt()
        layoutParams.height = (if (labelSize == Size.NORMAL) ViewUtils.dpToPx(56) else ViewUtils.dpToPx(40)).toInt()
        gravity = Gravity.CENTER
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        layoutParams.setMargins(
            marginHorizontal.toInt(),
            marginVertical.toInt(),
            marginHorizontal.toInt(),
            marginVertical.toInt()
        )
        setPadding(hPadding.toInt(), vPadding.toInt(), hPadding.toInt(), vPadding.toInt())
        setLayoutParams(layoutParams)
    }

    private fun setColor(color: Int) {
        background = makeSelector(color)
        setTextColor(makeTextColor(color))
    }

    private fun makeSelector(color: Int): StateListDrawable {
        val selector = StateListDrawable()
        // The radius equals the height value. For the outline, dpToPx(56) matches the 56dp height,
        // so the corner radius exceeds half the height and the ends are fully rounded.
        val rad = if (labelSize == Size.NORMAL) 56 else 40

        selector.apply {
            // Check changes cross-fade between the filled and outlined backgrounds over 400 ms.
            setExitFadeDuration(400)
            setEnterFadeDuration(400)
            alpha = 255
            addState(
                intArrayOf(android.R.attr.state_checked),
                ru.pritario.timer.infrastructure.android.drawable.Drawable.roundDrawable(rad, color)
            )
        }
        selector.addState(
            intArrayOf(-android.R.attr.state_checked),
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // All eight entries (x and y for each of the four corners) use the same radius.
                cornerRadii = FloatArray(8) {
                    ViewUtils.dpToPx(rad)
                }
                setStroke(stroke.toInt(), color)
            }
        )
        // StateListDrawable uses the first entry that matches, so order matters: checked, then
        // unchecked, then this empty-set catch-all.
        selector.addState(IntArray(0), ColorDrawable(Color.TRANSPARENT))
        return selector
    }

    private fun makeTextColor(color: Int): ColorStateList {
        // Checked text is white over the filled colour. Unchecked text takes the label colour to
        // match the outline.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
            ),
            intArrayOf(defaultTextColor, color)
        )
    }

    /**
     * Colour and text are set before isChecked. The checked state then picks the matching
     * background and text colour right away.
     */
    fun setLabel(label: LabelLayoutItem) {
        setColor(label.color)
        this.text = label.name
        this.isChecked = label.isSelected
        updateLayoutParams()
    }

    /**
     * Only stores the size. A later setLabel applies it.
     */
    fun setSize(size: Size) {
        labelSize = size
    }

}
