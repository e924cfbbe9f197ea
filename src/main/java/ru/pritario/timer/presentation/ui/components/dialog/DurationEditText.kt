package ru.pritario.timer.presentation.ui.components.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A duration field typed like a calculator: the cursor stays after the last digit, so reformatting
 * the text never moves it. While the first selection is on, any selection is allowed (to select
 * a preset value that the first key press replaces).
 */
open class DurationEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var firstSelection = false

    fun setFirstSelection(firstSelection: Boolean) {
        this.firstSelection = firstSelection
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (firstSelection) return
        val length = text?.length ?: return
        if (selStart != length || selEnd != length) {
            setSelection(length)
        }
    }
}
