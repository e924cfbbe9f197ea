/*
 * Shows the user's labels in a list and lets them be added, edited or removed. The presenter fills
 * the list through showLabels. That call sets up swipe-to-remove with an undo snackbar, and it
 * builds an adapter whose row taps open the bottom-sheet editor for that row's label. The floating
 * button opens the same editor with a default label. The editor answers through onLabelResult,
 * where the request code set with setTargetFragment picks either an update at a position or an
 * add.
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
import ru.pritario.timer.domain.analytics.event.OpenScreenEvent
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.presentation.label.edit.adapter.LabelListViewHolder
import ru.pritario.timer.presentation.label.edit.dialog.LabelBottomSheetDialogFragment
import ru.pritario.timer.presentation.ui.base.BaseFragment

class LabelListFragment : BaseFragment(), LabelListView, LabelBottomSheetDialogFragment.LabelEditorListener {
    companion object {
        /**
         * onLabelResult tells editing from creating only by these codes, so the two values must
         * stay distinct.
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
     * One helper lives for the whole fragment, and each showLabels call replaces its dismiss
     * action.
     */
    private val touchHelper = SimpleItemTouchHelperAdapter()

    override fun onOpenScreenEvent() {
        analytics.track(OpenScreenEvent("label_list", this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showClose()
        title = getString(R.string.labels_title)

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        fab.onClick {
            // A new label has no row yet, so it gets -1 as its position; the create branch of
            // onLabelResult never reads the position.
            val labelEditorDialog = LabelBottomSheetDialogFragment.newInstance(Label.DEFAULT, -1)
            labelEditorDialog.setTargetFragment(this@LabelListFragment, REQUEST_CREATE_LABEL)
            labelEditorDialog.show(
                fragmentManager!!,
                "categoryEditor"
            )
        }
    }

    override fun showLabels(labels: MutableList<Label>) {
        // The label is read from the list before the presenter removes it, so the undo action
        // still holds the removed object and its index.
        touchHelper.setDismissAction { position ->
            val label = labels[position]
            presenter.removeLabelAt(position)

            // Undo puts the removed label back at its old position
            Snackbar.make(view!!, label.name, Snackbar.LENGTH_LONG).setAction(R.string.cancel) {
                presenter.addLabel(label, position)
            }.show()
        }

        // Swipe to dismiss only, no drag
        ItemTouchHelper(SimpleItemTouchHelperCallback(touchHelper, false, true)).attachToRecyclerView(recycler)

        // Each item that is a Label is shown with the row_label layout. The view holder's callback
        // gives back the tapped row's position and data.
        recycler.adapter = SomeAdapter.AdapterItemBuilder(
            SomeAdapter(labels),
            { it is Label },
            R.layout.row_label,
            { view ->
                LabelListViewHolder(view) { position, data ->
                    val labelEditorDialog = LabelBottomSheetDialogFragment.newInstance(data, position)
                    labelEditorDialog.setTargetFragment(this@LabelListFragment, REQUEST_EDIT_LABEL)
                    labelEditorDialog.show(
                        fragmentManager!!,
                        "categoryEditor"
                    )
                }
            }).
            and().
            build()
    }

    override fun onLabelResult(label: Label, position: Int, requestCode: Int) {
        when (requestCode) {
            REQUEST_EDIT_LABEL -> {
                presenter.updateLabel(label, position)
            }
            REQUEST_CREATE_LABEL -> {
                presenter.addLabel(label)
                // The scroll is posted so it runs after the adapter has taken the new item. It
                // goes to the last row: 5 items scroll to index 4, and with no adapter it falls
                // back to 0.
                recycler.post {
                    recycler.scrollToPosition(recycler.adapter?.itemCount?.minus(1) ?: 0)
                }
            }
        }
    }
}
