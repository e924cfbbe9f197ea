/*
 * Binds a program header: a horizontal list that snaps to one page per week, with a scrolling dot
 * indicator that follows it. The adapterItems list is shared state. bind refills it, builds a
 * fresh adapter over it, attaches the indicator and scrolls to the selected week, while
 * applyChanges only refills it and notifies the existing adapter. Day clicks pass through
 * onDayClick into each week's ProgramOneWeekViewHolder.
 */
package ru.pritario.timer.presentation.ui.program.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.AdapterList
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.timer.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import ru.pritario.timer.presentation.ui.program.model.CatalogProgramVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO
import ru.pritario.timer.presentation.ui.program.model.WeekVO

class ProgramWeeksHeaderViewHolder(
        view: View,
        val onDayClick: (ProgramDayVO) -> Unit) : ViewBinder<CatalogProgramVO>(view) {

    interface OnClickListener {
        fun onDayClick(programDayVO: ProgramDayVO)
    }

    private val recyclerWeek: RecyclerView by bindView(R.id.week)
    private val indicator: ScrollingPagerIndicator by bindView(R.id.indicator)

    /**
     * This list backs the adapter built in bind, so refilling it in applyChanges is what that
     * adapter shows after notifyDataSetChanged.
     */
    val adapterItems = AdapterList<WeekVO>()

    init {
        recyclerWeek.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        // Snapping makes each swipe settle on a single week page.
        with(PagerSnapHelper()) {
            attachToRecyclerView(recyclerWeek)
        }
    }

    override fun bind(data: CatalogProgramVO, position: Int) {
        adapterItems.removeAll()
        adapterItems.addAll(data.weeks)
        // keep the visible dot count odd
        val dotCount = adapterItems.size.let { it + if (it % 2 == 0) 1 else 0 }
        // For example, 4 weeks gives 5 visible dots, 3 weeks stays at 3, and an empty list gives
        // 1.
        indicator.visibleDotCount = dotCount

        recyclerWeek.adapter = SomeAdapter(adapterItems)
                .withItem<WeekVO>(R.layout.program_one_week) { ProgramOneWeekViewHolder(it, onDayClick) }
                .and()
                .build()

        // The indicator is attached only after the adapter is assigned. The scroll below turns a
        // day index into its week page, so selectedItem 9 lands on page 9 / 7 = 1, the second
        // week.
        indicator.attachToRecyclerView(recyclerWeek)
        // one page per week of seven days
        recyclerWeek.scrollToPosition(data.selectedItem / 7)
    }

    /**
     * The changes list is ignored: all weeks are replaced and redrawn, but the adapter, the
     * indicator's dot count and the scroll position stay as bind left them.
     */
    override fun applyChanges(data: CatalogProgramVO, position: Int, changes: List<Any>) {
        adapterItems.removeAll()
        adapterItems.addAll(data.weeks)
        recyclerWeek.adapter?.notifyDataSetChanged()
    }

    companion object {
        const val layoutId = R.layout.program_weeks_header
    }
}
