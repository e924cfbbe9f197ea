/*
 * Builds and shows an alert dialog whose custom view is inflated from dialog_achive and filled
 * with the given achievement's title, description and image resources.
 */
package ru.pritario.timer.presentation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import ru.pritario.timer.R
import ru.pritario.timer.domain.achive.Achive

class AchiveDialog(
    val achive: Achive
) {
    fun show(context: Context, parentView: ViewGroup) {
        val builder = AlertDialog.Builder(context)
        // The parent supplies layout parameters only; attachToRoot is false because the builder
        // attaches the view to the dialog itself.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_achive, parentView, false)
        view.findViewById<TextView>(R.id.dialog_title).setText(achive.titleId)
        view.findViewById<TextView>(R.id.dialog_description).setText(achive.descriptionId)
        view.findViewById<ImageView>(R.id.dialog_image).run {
            setImageResource(achive.imageId)
        }

        builder.setView(view)
        builder.create().show()
    }
}
