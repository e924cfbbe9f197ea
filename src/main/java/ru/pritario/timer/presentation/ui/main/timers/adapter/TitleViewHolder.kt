/*
 * Shows a title row whose text always comes from the my_timers string resource and never from the
 * bound TitleVO. A tap passes the row's current adapter position and the TitleVO to onItemClick.
 */
package ru.pritario.timer.presentation.ui.main.timers.adapter

import android.view.View
import android.widget.TextView

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.main.vo.TitleVO

class TitleViewHolder(
    view: View,
    val onItemClick: Function2<Int, TitleVO, Unit>
) : SomeHolder<TitleVO>(view) {

    /**
     * Looked up once, when the holder is created.
     */
    private val title: TextView = itemView.findViewById(R.id.text)

    override fun bind(data: TitleVO, position: Int) {
        title.text = itemView.context.getString(R.string.my_timers)
        itemView.onClick { onItemClick.invoke(adapterPosition, data) }
    }

    companion object {
        const val layoutId = R.layout.row_catalog_and_timer_item
    }

}
