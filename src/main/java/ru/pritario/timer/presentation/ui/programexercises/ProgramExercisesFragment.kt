/*
 * Displays a program's exercises in a pull-to-refresh list and opens a web search for a tapped
 * exercise in a custom tab. The presenter owns the exercise list. It hands the list over once
 * through initAdapter, then refills it and calls updateAdapter, which only notifies the existing
 * adapter. Swiping down calls refreshData, and showLoader turns the refresh spinner on and off for
 * both the swipe and the first load.
 */
package ru.pritario.timer.presentation.ui.programexercises

import android.net.Uri
import android.os.Bundle
import java.net.URLEncoder

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.presenter.InjectPresenter

import ru.pritario.core.common.model.Exercise
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.presentation.ui.base.BaseFragment

/**
 * The analytics screen name gets a lambda that reports the program_id argument as an "id"
 * parameter.
 */
class ProgramExercisesFragment : BaseFragment(GeneralAnalytics.ScreenNames.PROGRAM_EXERCISES.screenName { listOf("id" to it.arguments?.get(ARG_PROGRAM_ID))}), ExercisesAdapter.OnItemClickLiestener, ProgramExercisesView {

    @InjectPresenter
    lateinit var presenter: ProgramExercisesPresenter

    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private val refresh by bindView<SwipeRefreshLayout>(R.id.refresh)

    override val layoutRes: Int = R.layout.fr_program_exercises

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showHome()
        setTitle(getString(R.string.exercises))
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The presenter reads programId when it loads, so the id from the arguments is stored
        // here. A missing argument becomes an empty string.
        presenter.initProgramId(arguments?.getString(ARG_PROGRAM_ID) ?: "")
        refresh.setOnRefreshListener { presenter.refreshData() }
    }

    override fun showLoader(show: Boolean) {
        refresh.isRefreshing = show
    }

    override fun initAdapter(items: List<Exercise>) {
        // A new adapter is built around the list passed in, and this fragment becomes its click
        // listener.
        recycler.adapter = ExercisesAdapter(items)
        (recycler.adapter as ExercisesAdapter).listener = this@ProgramExercisesFragment
    }

    override fun updateAdapter() {
        recycler.adapter?.notifyDataSetChanged()
    }


    override fun onItemClick(item: Exercise, position: Int) {
        // The query is the localized "exercises" label plus the item name, with spaces turned into
        // '+'. For example, "Exercises Push ups" becomes q=Exercises+Push+ups. Other reserved
        // characters are percent-encoded.
        val url =  "https://www.google.com/search?q=" + URLEncoder.encode(getString(R.string.exercises) + " " + item.name, "UTF-8")

        val builder = CustomTabsIntent.Builder()
        // Colors the custom tab toolbar with the app's primary color before the tab is built and
        // launched.
        builder.setToolbarColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }

    companion object {

        private const val ARG_PROGRAM_ID = "program_id"

        /**
         * Keeps the id in the arguments bundle so it survives fragment recreation and can be read
         * in onActivityCreated.
         */
        fun instance(programId: String) =
                ProgramExercisesFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PROGRAM_ID, programId)
                    }
                }
    }
}
