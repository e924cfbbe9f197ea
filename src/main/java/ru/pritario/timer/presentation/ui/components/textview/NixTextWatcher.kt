/*
 * A TextWatcher with empty default bodies for all three callbacks, so an implementer overrides
 * only the callbacks it needs.
 */
package ru.pritario.timer.presentation.ui.components.textview

import android.text.Editable
import android.text.TextWatcher

interface NixTextWatcher: TextWatcher {
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
