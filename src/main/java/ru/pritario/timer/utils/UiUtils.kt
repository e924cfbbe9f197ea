/*
 * Small UI helpers for opening a URL in a Custom Tab, showing text, number, duration and date
 * pickers that hand their result to a Kotlin callback, and moving focus and the soft keyboard.
 * Each fragment dialog helper sets the listener before showing the dialog and forwards only the
 * picked value, dropping the listener's bundle and requestCode. The keyboard helpers return
 * silently on a null view.
 */
package ru.pritario.timer.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.components.dialog.DurationPickerDialog
import ru.pritario.timer.presentation.ui.components.dialog.EditTextDialog
import ru.pritario.timer.presentation.ui.components.dialog.NumericPickerDialog

fun openUrl(context: Context, url: String) {
    val builder = CustomTabsIntent.Builder()
    // The toolbar takes the app's primary color, resolved through the given context.
    builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
    val customTabsIntent = builder.build()
    customTabsIntent.launchUrl(context, Uri.parse(url))
}

fun showEditTextDialog(fragmentManager: FragmentManager, title: String, value: String, callback: (String) -> Unit) {
    val dialog = EditTextDialog.newInstance(value, title = title)
    dialog.listener = object : EditTextDialog.EditTextPickerListener {
        override fun onEditTextDone(text: String, bundle: Bundle?, requestCode: Int) {
            callback.invoke(text)
        }
    }
    // Every fragment dialog helper here shows its dialog under the same tag string.
    dialog.show(fragmentManager, "tag")
}

/**
 * The picker opens on the date held in currnetMillis. Calendar.MONTH and the picker's month are
 * both zero-based, so the month needs no shift in either direction. The picked year, month and day
 * go through calendarToMillis before reaching callback.
 */
fun showDataPicker(context: Context, currnetMillis: Long, callback: (Long) -> Unit) {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = currnetMillis

    DatePickerDialog(
        context,
        { _, year, month, day ->
            callback(calendarToMillis(year, month, day))
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE)
    )
        .show()
}

fun showNumericPicker(fragmentManager: FragmentManager, title: String, number: Float, type: Int = 2, callback: (Float) -> Unit) {
    val dialog = NumericPickerDialog.newInstance(title, number, null, type)
    dialog.listener = object : NumericPickerDialog.NumericPickerListener {
        override fun onNumericDone(number: Float, bundle: Bundle?, requestCode: Int) {
            callback.invoke(number)
        }
    }
    dialog.show(fragmentManager, "tag")
}

fun showDurationPicker(fragmentManager: FragmentManager, number: Int, callback: (Int) -> Unit) {
    val dialog = DurationPickerDialog.newInstance(number)
    dialog.listener = object : DurationPickerDialog.DurationPickerListener {
        override fun onDurationDone(sec: Int, bundle: Bundle?, requestCode: Int) {
            callback.invoke(sec)
        }
    }
    dialog.show(fragmentManager, "tag")
}

fun showFocusAndKeyboard(view: View?) {
    if (view == null) return
    view.requestFocus()
    showKeyboard(view)
}

/**
 * Asks the dialog's window to show the keyboard through its soft input mode, not through the input
 * method manager. A null dialog or window skips that step, while the view still gets focus.
 */
fun showFocusAndKeyboardDialog(dialog: Dialog?, view: View?) {
    if (view == null) return
    view.requestFocus()
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
}

fun showKeyboard(view: View?) {
    if (view == null) return
    // runCatching discards any failure from the service lookup, the cast or the call, so the
    // keyboard may simply not appear.
    runCatching {
        val inputMethodManager: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun hideFocusAndKeyboard(view: View?) {
    if (view == null) return
    view.clearFocus()
    hideKeyboard(view)
}

fun hideKeyboard(view: View?) {
    if (view == null) return
    // Hiding uses the view's window token with no flags, and failures are discarded the same way
    // as in showKeyboard.
    runCatching {
        val inputMethodManager: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }
}
