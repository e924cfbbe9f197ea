/*
 * Compound number picker with increment and decrement buttons and a text readout, holding an
 * integer never below min. Both buttons go through setNumber. setNumber ignores values below min
 * and, only on a real change, updates the text and notifies the listener.
 */
package ru.pritario.timer.presentation.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R

class HorizontalPickerNumberView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val incView: View by bindView(this, R.id.inc_btn)
    private val decView: View by bindView(this, R.id.dec_btn)
    private val countText: TextView by bindView(this, R.id.number_value_text)
    var min = 0
    private var value = 0
    private var listener: NumberChangeListener? = null
    /**
     * Wraps the lambda in a NumberChangeListener and replaces any earlier listener.
     */
    fun setOnNumberChangeListener(callback: (number: Int) -> Unit) {
        this.listener = object : NumberChangeListener {
            override fun onNumberChange(number: Int) {
                callback.invoke(number)
            }
        }
    }

    fun setNumber(number: Int) {
        // Values below min are dropped silently: with min 0 and value 0, a decrement click does
        // nothing.
        if (number < min) {
            return
        }
        // Equal values are skipped, so the listener fires only on an actual change.
        if (value != number) {
            value = number
            countText.text = number.toString()
            listener?.onNumberChange(number)
        }
    }

    interface NumberChangeListener {
        fun onNumberChange(number: Int)
    }

    init {
        inflate(context, R.layout.horizontal_number_picker_view, this)
        // value is already 0 here, so this call changes nothing and does not notify. If min were
        // above 0 it would be rejected as well.
        setNumber(0)
        incView.setOnClickListener { setNumber(value + 1) }
        decView.setOnClickListener { setNumber(value - 1) }
    }
}
