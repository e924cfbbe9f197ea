/*
 * Binds the strides section header: it sets a fixed title and sends taps on the add button to the
 * listener. The TitleStridesVO is never read.
 */
package ru.pritario.timer.presentation.ui.profile.adapter

import android.view.View
import android.widget.TextView

import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.common.adapter.ViewBinder
import ru.pritario.timer.presentation.ui.profile.vo.TitleStridesVO

class StridesTitleViewHolder(view: View, val listener: OnClickListener) : ViewBinder<TitleStridesVO>(view) {

    private val add: View = itemView.findViewById(R.id.add)
    private val title: TextView = itemView.findViewById(R.id.text)

    override fun bind(data: TitleStridesVO, position: Int) {
        title.text = itemView.context.getString(R.string.strides)
        // The click handler is set again on each bind and replaces any earlier one.
        add.setOnClickListener { listener.onClick() }
    }

    companion object {
        const val layoutId = R.layout.row_common_title_with_add_button
    }

    interface OnClickListener {
        fun onClick()
    }

}
