/*
 * A small rounded coloured tag drawn as a text view. NORMAL shows the label name in white on the
 * label colour; MINI shows only the coloured shape. setLabel redraws at once, so setSize must be
 * called before it. The spacing values and the corner radius are constants shared by every
 * instance.
 */
package ru.pritario.timer.presentation.ui.components.label

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import ru.pritario.timer.infrastructure.android.drawable.Drawable
import ru.pritario.timer.presentation.ui.components.label.model.LabelLayoutItem
import ru.pritario.timer.utils.ViewUtils

class LabelIndicatorView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView(attrs)
    }

    private var txt: String = ""
    /**
     * The default blue background is used until setLabel supplies the label's colour.
     */
    private var bg: android.graphics.drawable.Drawable = Drawable.roundDrawable(rad, Color.BLUE)
    private val defaultTextColor: Int = Color.WHITE
    private var labelSize: Size = Size.NORMAL;

    private fun initView(attrs: AttributeSet?) {
        // Applies the Material body text style, then overrides its colour with white.
        TextViewCompat.setTextAppearance(this, android.R.style.TextAppearance_Material_Body1)
        this.setTextColor(defaultTextColor)
    }

    fun setSize(size: Size) {
        labelSize = size
    }

    fun setLabel(label: LabelLayoutItem) {
        txt = label.name
        bg = Drawable.roundDrawable(rad, label.color)
        update()
    }

    private fun updateLayoutParams() {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // NORMAL is 32dp tall and MINI is 20dp. Width wraps the text but is at least 36dp.
        layoutParams.height = (if (labelSize == Size.NORMAL) ViewUtils.dpToPx(32) else ViewUtils.dpToPx(20)).toInt()
        gravity = Gravity.CENTER_VERTICAL
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        minWidth = ViewUtils.dpToPx(36).toInt()
        layoutParams.setMargins(
            marginHorizontal.toInt(),
            marginVertical.toInt(),
            marginHorizontal.toInt(),
            marginVertical.toInt()
        )
        setPadding(
            paddingHorizontal.toInt(),
            paddingVertical.toInt(),
            paddingHorizontal.toInt(),
            paddingVertical.toInt()
        )
        setLayoutParams(layoutParams)
    }

    private fun update() {
        // MINI clears the text so only the coloured background shows.
        this.text = when (labelSize) {
            Size.NORMAL -> txt
            Size.MINI -> ""
        }
        updateLayoutParams()
        background = bg
    }

    companion object {
        /**
         * The corner radius passed to roundDrawable for every background this view builds.
         */
        private const val rad = 4

        /**
         * Converted to pixels once, when the companion is first used, and then shared by all
         * instances. Margins are 2dp on every side; padding is 8dp horizontally and 2dp
         * vertically.
         */
        private val marginHorizontal = ViewUtils.dpToPx(2);
        private val marginVertical = ViewUtils.dpToPx(2);

        private val paddingHorizontal = ViewUtils.dpToPx(8)
        private val paddingVertical = ViewUtils.dpToPx(2)

    }
}
