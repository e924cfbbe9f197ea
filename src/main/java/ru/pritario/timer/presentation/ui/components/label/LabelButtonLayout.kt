/*
 * A flow layout of toggleable label buttons built from a list of items. Each toggle is reported
 * through onLabelChipChanged. The button size comes from a styled attribute read at inflation and
 * is applied to every button.
 */
package ru.pritario.timer.presentation.ui.components.label

import android.content.Context
import android.util.AttributeSet

import ru.pritario.timer.R
import ru.pritario.timer.infrastructure.android.components.flowlayout.FlowLayout
import ru.pritario.timer.presentation.ui.components.label.model.LabelLayoutItem

class LabelButtonLayout : FlowLayout {
    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    var onLabelChipChanged: ((LabelLayoutItem) -> Unit)? = null

    private fun initView(attrs: AttributeSet?) {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LabelButtonLayout, 0, 0
        )
        // Index 0 of the styleable, defaulting to 0, is mapped through Size.parse.
        labelSize = Size.parse(typedArray.getInt(0, 0))
        typedArray.recycle()
    }

    private var labelSize: Size = Size.NORMAL
    private val labelsList = mutableListOf<LabelLayoutItem>()

    fun getLabels(): List<LabelLayoutItem> {
        // Returns the backing list itself, whose items have isSelected updated in place as buttons
        // toggle.
        return labelsList
    }

    fun setLabels(labels: List<LabelLayoutItem>) {
        removeAllViews()
        labelsList.clear()
        // The caller's item objects are stored, not copies. The listener's isSelected writes are
        // therefore visible through the caller's references too.
        labelsList.addAll(labels)
        labelsList.forEach { value ->
            addView(
                LabelButton(context).apply {
                    this.setSize(labelSize)
                    this.setLabel(value)
                    this.setOnCheckedChangeListener { _, isChecked ->
                        value.isSelected = isChecked
                        // The listener gets a copy, so changes it makes do not reach the stored
                        // item.
                        onLabelChipChanged?.invoke(value.copy())
                    }
                }
            )
        }
    }
}
