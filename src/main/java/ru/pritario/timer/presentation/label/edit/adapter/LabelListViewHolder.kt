/*
 * Binds a Label to a list row, showing its name and color and passing clicks, with the row
 * position, to onItemClick.
 */
package ru.pritario.timer.presentation.label.edit.adapter

import android.view.View
import android.widget.TextView

import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.domain.label.color
import ru.pritario.timer.presentation.ui.components.CircleButton

class LabelListViewHolder(view: View, val onItemClick: (Int, Label) -> Unit) :
    ViewBinder<Label>(view) {

    private val nameView: TextView = itemView.findViewById(R.id.name)
    private val colorView: CircleButton = itemView.findViewById(R.id.color)

    override fun bind(data: Label, position: Int) {
        nameView.text = data.name
        colorView.setColor(data.color)

        // Reset on each bind; the position is read at click time, so a recycled row reports its
        // current label and index.
        itemView.onClick {
            onItemClick(adapterPosition, data)
        }
    }

    companion object {
        const val layoutId = R.layout.row_label
    }
}
