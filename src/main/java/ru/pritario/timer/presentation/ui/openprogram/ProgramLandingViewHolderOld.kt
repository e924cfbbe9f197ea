/*
 * Row holder for the same landing layout that exposes the layout id for adapters and fills the
 * name text view with HTML-parsed text.
 */
package ru.pritario.timer.presentation.ui.openprogram

import android.text.Html
import android.view.View
import android.widget.TextView

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.common.adapter.ViewBinder

class ProgramLandingViewHolderOld(view: View) : ViewBinder<String>(view) {
    companion object {
        @JvmField
        val layoutId = R.layout.row_open_program_landing
    }

    /**
     * Looked up by id from the row view on first access, not at construction.
     */
    private val nameView by bindView<TextView>(R.id.name)

    override fun bind(data: String, position: Int) {
        nameView.text = Html.fromHtml(data)
    }
}
