/*
 * Builds a demo expandable lap group when the view is created. A header bar and four item bars,
 * each a ProgressTextView with a label, a progress value and a colour, are inflated and placed in
 * the interval container. Lifecycle steps are traced to a logger.
 */
package ru.pritario.timer.presentation.ui.ttt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.components.ProgressTextView
import ru.pritario.timer.presentation.ui.components.expandable.ExpandableLayout

class TestFragment : BaseFragment() {

    override val layoutRes = R.layout.fr_test
    private val container: ViewGroup by bindView(R.id.interval_container)
    private val click1: View by bindView(R.id.testtest1)
    private val click2: View by bindView(R.id.testtest2)
    private val logger = LoggerFactory.create("aanavigator")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.trace("fragment onCreteView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // createLapGroupView calls context!!, so it must run while the fragment is attached, as it
        // is during onViewCreated.
        val group = this.createLapGroupView("name", container)
        logger.trace("fragment onViewCreated")
        container.addView(group)
    }

    private fun createLapGroupView(name: String, root: ViewGroup): View {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false, so root only supplies layout params and the caller adds the group
        // itself with addView.
        val group = inflater.inflate(R.layout.view_progress_lap_group, root, false) as ExpandableLayout

        // The header bar and the item bars get separate colours.
        val group1 = ContextCompat.getColor(context!!, R.color.progress_background_group)
        val item2 = ContextCompat.getColor(context!!, R.color.progress_background_item)

        // Each row is inflated against the group to get its layout params; the header goes through
        // setHeaderView and the other rows through addContentView.
        group.setHeaderView(createLapItemView(98, name, group, group1))
        group.addContentView(createLapItemView(25, "item", group, item2))
        group.addContentView(createLapItemView(99, "item 2", group, item2))
        group.addContentView(createLapItemView(56, "item 3", group, item2))
        group.addContentView(createLapItemView(72, "item 8", group, item2))

        return group
    }

    private fun createLapItemView(progress: Int, name: String, root: ViewGroup, color: Int): View {
        // Throws if the fragment is detached, because context!! is asserted.
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView =
            inflater.inflate(R.layout.view_progress_lap_item, root, false) as ProgressTextView
        itemView.text = name
        itemView.setBarColor(color)
        // The progress value is passed straight through; the values used here range from 25 to 99.
        itemView.value = progress

        return itemView
    }


}
