/*
 * Renders one catalog row with a clickable name and a horizontal strip of program banners. Tapping
 * the name reports the row's position to onCatalogClick. Each program in the catalog's items is
 * shown by a ProgramsBannerViewHolder, which hands program taps straight to onItemProgramClick
 * with the banner's position in the inner list.
 */
package ru.pritario.timer.presentation.ui.main.timers.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.droidtools.library.onClick
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.timer.R
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.presentation.ui.main.vo.CatalogVO

class ProgramsViewHolder(
    view: View,
    val onCatalogClick: Function1<Int, Unit>,
    val onItemProgramClick: Function2<Int, CatalogProgram, Unit>
) : SomeHolder<CatalogVO>(view) {

    private val nameView: View by bindView(R.id.name)
    private val recycler: RecyclerView by bindView(R.id.recycler_banners)

    init {
        // The layout manager does not depend on the bound data, so it is set once here.
        val llmHor = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.layoutManager = llmHor
    }

    override fun bind(data: CatalogVO, position: Int) {
        nameView.onClick { onCatalogClick.invoke(adapterPosition) }
        // A fresh inner adapter is built on every bind, so a recycled holder shows only the new
        // catalog's programs.
        recycler.adapter = SomeAdapter(data.items).withItem<CatalogProgram>(
            layoutId = ProgramsBannerViewHolder.layoutId,
            viewHolderCreator = { ProgramsBannerViewHolder(it, onItemProgramClick) }
        ).build()
    }

    companion object {
        const val layoutId = R.layout.row_catalogs
    }

}
