package ru.pritario.timer.presentation.ui.components.dialog.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import ru.pritario.timer.presentation.ui.components.dialog.DurationEditText

/**
 * A number field whose cursor stays after the last character, so the formatter's rewrites never
 * move it; it keeps the cursor the way DurationEditText does.
 */
class MeasureEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) : DurationEditText(context, attrs, defStyleAttr)
