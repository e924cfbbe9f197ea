/*
 * Binds a formatter chosen by measure type to an EditText. It rewrites the text after every edit
 * and converts between the field's text and a Float. Call attach first; until then setValue does
 * nothing and getValue reads a default.
 */
package ru.pritario.timer.presentation.ui.components.dialog.edittext

import android.text.Editable
import android.widget.EditText

import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.presentation.ui.components.textview.NixTextWatcher

class MeasureInputValidator(val type: MeasuresType) : NixTextWatcher {

    private var eText: EditText? = null
    private val formatter = MeasureInputFormatter.formatFactory(type)

    fun attach(editText: EditText) {
        this.eText = editText
        this.formatter.attach(editText)
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(source: Editable) {
        // The watcher is removed while setText runs, so the rewrite does not fire afterTextChanged
        // again and recurse.
        eText?.removeTextChangedListener(this)
        eText?.setText(formatter.format(source))
        eText?.addTextChangedListener(this)
    }

    fun getValue(): Float {
        // With no attached field, "0" is parsed, which gives 0 with both formatters.
        val txt = eText?.text?.toString() ?: "0"
        return formatter.parse(txt)
    }

    fun setValue(value: Float) {
        eText?.setText(formatter.format(value))
    }
}
