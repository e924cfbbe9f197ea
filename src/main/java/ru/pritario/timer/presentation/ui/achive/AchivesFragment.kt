/*
 * Shows the achievements screen: a three-column grid of achievements, or an empty-state text when
 * there are none. onViewCreated only sets up the grid layout and spacing. The presenter later
 * calls showAchives, which installs the adapter and switches which of the two views is visible.
 */
package ru.pritario.timer.presentation.ui.achive

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.achive.Achive
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.presentation.ui.AchiveDialog
import ru.pritario.timer.presentation.ui.achive.adapter.AchiveViewHolder
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.droidtools.library.list.adapter.CompositeAdapter
import ru.pritario.droidtools.library.list.adapter.ItemAdapter
import ru.pritario.timer.presentation.ui.common.recycler.VerticalSpaceDecorator

class AchivesFragment : BaseFragment(GeneralAnalytics.ScreenNames.ACHIEVE_LIST.screenName()), AchivesView {

    companion object {
        fun newInstance() = AchivesFragment()
    }

    @InjectPresenter
    lateinit var presenter: AchivesPresenter

    override val layoutRes = R.layout.fr_achives
    private val recycler by bindView<RecyclerView>(R.id.recycler)
    /**
     * Shown instead of the grid when the list is empty.
     */
    private val emptyView by bindView<TextView>(R.id.empty_view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHome()
        setTitle(getString(R.string.achives))

        recycler.layoutManager = GridLayoutManager(context, 3)
        recycler.addItemDecoration(VerticalSpaceDecorator(12))
    }

    override fun showAchives(achives: List<Achive>) {
        // Each call builds a fresh CompositeAdapter over the given list, so the grid always shows
        // the latest list passed in. Its single item type matches every element, because the list
        // holds only Achive, and binds each one to row_achive.
        recycler.adapter = CompositeAdapter(
            achives, listOf(
                ItemAdapter(
                    { it is Achive }, R.layout.row_achive, {
                        AchiveViewHolder(
                            it,
                            object : AchiveViewHolder.OnClickListener {
                                // Tapping a cell opens a dialog for that achievement, attached to
                                // this fragment's root view cast to ViewGroup.
                                override fun onClick(achive: Achive) =
                                    AchiveDialog(achive).show(context!!, view as ViewGroup)
                            }
                        )
                    }
                )
            )
        )

        // Exactly one of the two views is visible: an empty list hides the grid and shows the
        // empty text, otherwise the reverse.
        if (achives.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            recycler.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recycler.visibility = View.VISIBLE
        }
    }
}
