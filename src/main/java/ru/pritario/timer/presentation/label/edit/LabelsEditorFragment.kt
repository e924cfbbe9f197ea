/*
 * Shows an editable list of labels on a screen whose presenter pushes the current list into
 * showLabels. Swiping a row away removes it through the presenter and offers an undo snackbar.
 * Tapping a row opens a bottom-sheet editor for that row, and the floating button opens the same
 * editor for a new label. The editor reports back through onLabelResult, and the request code set
 * as its target tells an edit apart from a create.
 */
package ru.pritario.timer.presentation.label.edit

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.droidtools.library.list.adapter.itemtouch.SimpleItemTouchHelperAdapter
import ru.pritario.droidtools.library.list.adapter.itemtouch.SimpleItemTouchHelperCallback
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.presentation.label.edit.adapter.LabelListViewHolder
import ru.pritario.timer.presentation.label.edit.dialog.LabelBottomSheetDialogFragment
import ru.pritario.timer.presentation.ui.base.BaseFragment

class LabelsEditorFragment : BaseFragment(GeneralAnalytics.ScreenNames.LABELS_EDITOR.screenName()),
                             LabelListView,
                             LabelBottomSheetDialogFragment.LabelEditorListener {

    companion object {
        /**
         * These codes are handed to the bottom sheet as its target request code and come back
         * unchanged in onLabelResult, so they must stay distinct.
         */
        const val REQUEST_EDIT_LABEL = 123
        const val REQUEST_CREATE_LABEL = 124
    }

    override val layoutRes = R.layout.fr_label_list

    @InjectPresenter
    lateinit var presenter: LabelListPresenter
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val fab: FloatingActionButton by bindView(R.id.fab)
    /**
     * One adapter object lives for the whole fragment, and showLabels reassigns its dismissAction
     * on every call so a swipe always indexes the latest list.
     */
    private val touchHelper = SimpleItemTouchHelperAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showClose()

        setTitle(getString(R.string.labels_title))
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        fab.onClick {
            LabelBottomSheetDialogFragment
                .newInstance(Label.DEFAULT, -1).apply {
                    setTargetFragment(this@LabelsEditorFragment, LabelsEditorFragment.REQUEST_CREATE_LABEL)
                }
                .show(fragmentManager!!, "categoryEditor")
        }
    }

    override fun showLabels(labels: List<Label>) {
        // The label is read before removal so undo can reinsert the same object at the same index;
        // for example, swiping row 2 calls removeLabelAt(2), and Cancel calls addLabel(label, 2).
        touchHelper.dismissAction = { position ->
            val label = labels[position]
            presenter.removeLabelAt(position)
            Snackbar.make(view!!, label.name, Snackbar.LENGTH_LONG)
                    .setAction(R.string.cancel) { presenter.addLabel(label, position) }
                    .show()
        }
        ItemTouchHelper(SimpleItemTouchHelperCallback(touchHelper, false, true))
                .attachToRecyclerView(recycler)

        // The adapter is rebuilt around the given list on each call, and the row click hands the
        // row's position and label to the editor so an edit can replace that exact index.
        recycler.adapter = SomeAdapter(labels)
                .withItem<Label>(R.layout.row_label) {
                    LabelListViewHolder(it) { position: Int, label: Label ->
                        LabelBottomSheetDialogFragment
                                .newInstance(label, position).apply {
                                    setTargetFragment(this@LabelsEditorFragment, LabelsEditorFragment.REQUEST_EDIT_LABEL)
                                }
                                .show(fragmentManager!!, "categoryEditor")
                    }
                }.and().build()
    }

    override fun onLabelResult(label: Label, position: Int, requestCode: Int) {
        // Any request code other than these two is ignored.
        when (requestCode) {
            REQUEST_EDIT_LABEL   -> presenter.updateLabel(label, position)
            REQUEST_CREATE_LABEL -> {
                presenter.addLabel(label)
                // Scroll to the newly added label at the end of the list
                recycler.post { recycler.scrollToPosition(recycler.adapter?.itemCount?.minus(1) ?: 0) }
            }
        }
    }
}
