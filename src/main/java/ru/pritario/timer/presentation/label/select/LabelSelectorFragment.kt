/*
 * Shows all labels as selectable chips, pre-selecting the ids passed to newInstance, and reports
 * the chosen ids when the user leaves. The ids travel through the fragment arguments into the
 * presenter's constructor. The presenter then pushes the labels and the selection into showLabels,
 * and the account flag into showPro. Each chip toggle is forwarded to the presenter so its copy of
 * the selection stays current. On back, the ids are read from the chips and handed to the target
 * fragment if it implements LabelSelectorCallback.
 */
package ru.pritario.timer.presentation.label.select

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.components.label.LabelButtonLayout
import ru.pritario.timer.presentation.ui.components.label.model.toLabelChip
import ru.pritario.timer.utils.ViewUtils

class LabelSelectorFragment : BaseFragment(
    R.layout.fr_label_selector,
    GeneralAnalytics.ScreenNames.LABEL_SELECTOR
), LabelSelectorView {

    @InjectPresenter
    lateinit var presenter: LabelSelectorPresenter

    /**
     * Missing arguments or a missing array give an empty starting selection, so no chip is
     * pre-selected.
     */
    @ProvidePresenter
    fun providePresenter() = LabelSelectorPresenter(
        arguments?.getStringArray(ARG_SELECTED_IDS)?.toList() ?: emptyList()
    )

    private val logger = LoggerFactory.create(this)

    private val labelButtonGroupGroup: LabelButtonLayout by bindView(R.id.labels)

    override var optionsMenuId: Int = R.menu.menu_label_selector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Zero elevation drops the toolbar's shadow.
        toolbar?.let { ViewCompat.setElevation(it, 0f) }
        showHome()
        labelButtonGroupGroup.onLabelChipChanged = { presenter.onLabelChipChanged(it) }
    }

    /**
     * Always returns true, so the back press is consumed here and presenter.exit leaves the
     * screen; without a callback target the selection is simply dropped.
     */
    override fun onBackPressed(): Boolean {
        (targetFragment as? LabelSelectorCallback)?.let {
            // The selection is read from the chips.
            val ids = labelButtonGroupGroup.getLabels().filter { it.isSelected }.map { it.id }
            it.onLabelSelected(ids)
        }
        presenter.exit()
        return true
    }

    override fun showLabels(labels: List<Label>, selectedIds: List<String>) {
        // A label is shown selected only when its id appears in selectedIds; for example, ids
        // ["a"] mark label a and leave label b unselected.
        labelButtonGroupGroup.setLabels(labels.map { it.toLabelChip(it.id in selectedIds) })
    }

    override fun showPro(isPro: Boolean) {
        // A pro account shows the edit item and hides the unlock item; a non-pro account gets the
        // reverse, with the unlock icon tinted in the accent colour.
        toolbar?.menu?.let {
            it.findItem(R.id.menu_edit)?.isVisible = isPro
            it.findItem(R.id.menu_pro)?.let { item ->
                item.isVisible = !isPro
                item.icon?.let {
                    ViewUtils.tintDrawable(it, ContextCompat.getColor(requireContext(), R.color.colorAccent))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit -> {
                presenter.onEditLabelsClick()
                true
            }
            R.id.menu_pro -> {
                presenter.onUnlockProClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val ARG_SELECTED_IDS = "selected_ids"

        /**
         * The list is stored as a string array and read back by providePresenter.
         */
        fun newInstance(ids: List<String>) = LabelSelectorFragment().apply {
            arguments = Bundle().apply {
                putStringArray(ARG_SELECTED_IDS, ids.toTypedArray())
            }
        }
    }
}
