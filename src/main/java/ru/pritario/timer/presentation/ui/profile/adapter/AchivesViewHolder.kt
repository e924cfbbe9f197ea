/*
 * Binds an AchivesVO to a profile row that holds a title, a horizontal list of achievements and an
 * empty-state view. Each bind shows either the list or the empty view and gives the list a new
 * CompositeAdapter whose only item type is Achive, drawn by AchiveViewHolder. Taps on the row go
 * to the supplied listener.
 */
package ru.pritario.timer.presentation.ui.profile.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.pritario.timer.R
import ru.pritario.timer.domain.achive.Achive
import ru.pritario.timer.presentation.ui.common.adapter.CompositeAdapter
import ru.pritario.timer.presentation.ui.common.adapter.GenericItemAdapter
import ru.pritario.timer.presentation.ui.common.adapter.ViewBinder
import ru.pritario.timer.presentation.ui.profile.vo.AchivesVO

class AchivesViewHolder(view: View, val listener: OnClickListener) : ViewBinder<AchivesVO>(view) {

    private val title: TextView = itemView.findViewById(R.id.text)
    private val recycler: RecyclerView = itemView.findViewById(R.id.recycler)
    private val emptyView: View = itemView.findViewById(R.id.empty_view)

    init {
        // Set once in init because the layout manager does not depend on the bound data.
        recycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bind(data: AchivesVO, position: Int) {
        title.text = itemView.context.getString(R.string.achives)

        if (data.achives.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the list's space in the layout while the empty view
            // is shown.
            recycler.visibility = View.INVISIBLE
        } else {
            emptyView.visibility = View.GONE
            recycler.visibility = View.VISIBLE
        }

        // A new adapter is built on every bind, so rebinding replaces the list contents
        // completely.
        recycler.adapter = CompositeAdapter(dataSource = data.achives, listOf(
                GenericItemAdapter(Achive::class.java, R.layout.row_profile_achive) { view -> AchiveViewHolder(view) }
        ))

        itemView.setOnClickListener { listener.onClick() }
        // Forward touches on the list to the row so the whole row stays clickable
        recycler.setOnTouchListener { _, event -> itemView.onTouchEvent(event) }
    }

    companion object {
        const val layoutId = R.layout.row_profile_achives
    }

    interface OnClickListener {
        fun onClick()
    }
}
