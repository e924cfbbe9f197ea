/*
 * A flow layout that shows a read-only coloured indicator for each label. The indicator size comes
 * from a styled attribute read at inflation. Unlike the button layout, it keeps no list and has no
 * listener, and each setLabels call rebuilds all the children.
 */
package ru.pritario.timer.presentation.ui.components.label

import android.content.Context
import android.util.AttributeSet

import ru.pritario.timer.R
import ru.pritario.timer.infrastructure.android.components.flowlayout.FlowLayout
import ru.pritario.timer.presentation.ui.components.label.model.LabelLayoutItem

class LabelIndicatorLayout : FlowLayout {
    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private var labelSize: Size = Size.NORMAL


    private fun initView(attrs: AttributeSet?) {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LabelIndicatorLayout, 0, 0
        )
        // Index 0 of the styleable, defaulting to 0, is mapped through Size.parse.
        labelSize = Size.parse(typedArray.getInt(0, 0))
        typedArray.recycle()
    }

    fun setLabels(labels: List<LabelLayoutItem>) {
        removeAllViews()
        labels.forEach { value: LabelLayoutItem ->
            addView(
                LabelIndicatorView(context).apply {
                    // Size is set first, because setLabel renders immediately using the current
                    // size.
                    this.setSize(labelSize)
                    this.setLabel(value)
                }
            )
        }
    }
}
