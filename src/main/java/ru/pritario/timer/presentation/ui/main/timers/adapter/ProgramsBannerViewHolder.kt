/*
 * Fills one catalog-program banner: the image is loaded from the program's info URL and its name
 * is set as text. A tap anywhere on the item sends the holder's adapter position and the bound
 * program to onItemProgramClick.
 */
package ru.pritario.timer.presentation.ui.main.timers.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.pritario.droidtools.library.onClick
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.timer.R
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.presentation.ui.common.loadUrl

class ProgramsBannerViewHolder(
    view: View,
    val onItemProgramClick: Function2<Int, CatalogProgram, Unit>
) : ViewBinder<CatalogProgram>(view) {

    private val imageView: ImageView by bindView(R.id.image)
    private val nameView: TextView by bindView(R.id.name)

    override fun bind(data: CatalogProgram, position: Int) {
        imageView.loadUrl(data.info.img)
        nameView.text = data.info.name
        itemView.onClick {
            // The position is read when the tap happens, not taken from the position passed to
            // bind, so it stays current if the item moves.
            onItemProgramClick.invoke(adapterPosition, data)
        }
    }

    companion object {
        const val layoutId = R.layout.programs_viewholder_pager_adapter_item
    }

}
