/*
 * Handles a long press by skipping the purchase flow and asking the activity's presenter to open
 * the program by its price id, consuming the event.
 */
package ru.pritario.timer.presentation.ui.openprogram

import android.view.View

import ru.pritario.timer.domain.programs.CatalogProgram

internal class OpenProgramLongClickListener internal constructor(private val activity: OpenProgramActivity, private val program: CatalogProgram) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        activity.presenter.openProgram(program.info.price.id)
        return true
    }

}
