/*
 * Builds an alert that explains text-to-speech setup. Its positive button opens the system
 * text-to-speech settings screen, and its negative button only closes the dialog.
 */
package ru.pritario.timer.presentation.ui.sound_settings.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import ru.pritario.timer.R

class TTSDialogFragment: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity when the dialog is created.
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.dialog_tts_title)
        builder
                .setMessage(R.string.dialog_tts_message)
                .setPositiveButton(R.string.menu_open) { _, _ ->
                    Intent().apply {
                        // This intent action opens the Android text-to-speech settings screen.
                        action = "com.android.settings.TTS_SETTINGS"
                        // FLAG_ACTIVITY_NEW_TASK starts that settings screen in a task of its own.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(this)
                    }
                }
                .setNegativeButton(R.string.cancel) { _, _ ->

                }
        return builder.create()
    }
}
