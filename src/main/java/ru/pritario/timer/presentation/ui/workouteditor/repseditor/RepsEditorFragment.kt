/*
 * Shows a list of named exercises, each with a repetition count, and lets the user add, rename,
 * recount, duplicate and remove them. The view model keeps the list; its items LiveData feeds the
 * adapter, and every edit goes back to it by position. Row taps open an EditTextDialog or a
 * NumericPickerDialog that carries the row position in a Bundle, and the result returns through
 * the listener callbacks with request code 13. New rows come from the name and count fields at the
 * bottom, which are then cleared and the list scrolled to its end.
 */
package ru.pritario.timer.presentation.ui.workouteditor.repseditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.pritario.someadapter.ItemBinder
import com.github.pritario.someadapter.SomeAdapter
import com.github.pritario.someadapter.SomeDiffCallback
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.databinding.FrRepsEditorBinding
import ru.pritario.timer.databinding.RowRepsChildItemBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.viewmodel.vmFactory
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.adapter.ResourceFilterableAdapter
import ru.pritario.timer.presentation.ui.components.dialog.EditTextDialog
import ru.pritario.timer.presentation.ui.components.dialog.NumericPickerDialog
import ru.pritario.timer.presentation.ui.workouteditor.adapter.NumericChildHolder
import ru.pritario.timer.utils.showFocusAndKeyboard

class RepsEditorFragment : BaseFragment(
    R.layout.fr_reps_editor,
    GeneralAnalytics.ScreenNames.WORKOUT_EDITOR_REPS
),
    NumericPickerDialog.NumericPickerListener,
    EditTextDialog.EditTextPickerListener{

    /**
     * The factory gets a one-item list holding the "data" argument that newInstance stores.
     */
    private val viewModel: RepsEditorViewModel by viewModels {
        vmFactory(listOf(arguments?.get("data") as Any))
    }

    private val binding: FrRepsEditorBinding by FragmentViewBindingDelegate(FrRepsEditorBinding::class.java,this)

    private val logger = LoggerFactory.create(this)

    private val addNumericEditText: AutoCompleteTextView by bindView(R.id.add_numeric)
    private val addNumericCount: EditText by bindView(R.id.add_numeric_count)

    /**
     * Stores the row position in the dialog's Bundle so onEditTextDone can tell which item to
     * rename.
     */
    private val onNameClick: (NumericChildDataModel, Int) -> Unit = { it, position ->
        val name = it.exercise.name

        val bundle = Bundle().apply {
            putInt("position", position)
        }

        EditTextDialog.newInstance(name, "", args = bundle)
            .apply {
                setTargetFragment(this@RepsEditorFragment, 13)
            }
            .show(requireFragmentManager(), "")
    }

    /**
     * Opens the picker at the current count; the position travels in param and returns in
     * onNumericDone.
     */
    private val onCountClick: (NumericChildDataModel, Int) -> Unit = { it, position ->
        val curValue = it.count.toFloat()

        NumericPickerDialog.newInstance(getString(R.string.at_count), number = curValue, param = Bundle().apply {
            putInt("position", position)
        }).apply {
            setTargetFragment(this@RepsEditorFragment, 13)
        }.show(requireFragmentManager(), "")
    }


    private val onRemoveClick: (NumericChildDataModel, Int) -> Unit = { it, position ->
        viewModel.removeItemAt(position)
    }

    /**
     * The copy is expected at the end of the list, hence the scroll to the last index.
     */
    private val onDuplicateClick: (NumericChildDataModel, Int) -> Unit = { it, position ->
        viewModel.duplicateItemAt(position)
        clearInput()
        scrollToPos(adapterItems.itemCount - 1)
    }

    /**
     * One binder maps NumericChildDataModel rows to NumericChildHolder, passing in the four row
     * callbacks.
     */
    private val adapterItems: SomeAdapter = SomeAdapter.Builder()
        .run {
            addItem(ItemBinder(NumericChildDataModel::class.java, SomeDiffCallback()) { parent ->
                NumericChildHolder(
                    RowRepsChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onNameClick,
                    onCountClick,
                    onRemoveClick,
                    onDuplicateClick
                )
            })
            this
        }
        .build()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showClose()

        setTitle(getString(R.string.at_count))

        viewModel
            .items
            .observe(
                viewLifecycleOwner,
                Observer {
                    // An empty list leads to the count field getting focus and the keyboard.
                    logger.trace("submit items: ${it.size}")
                    adapterItems.submitList(it)
                    if (it.isEmpty()) {
                        showKeyboard()
                    }
                }
            )

        view.findViewById<View>(R.id.add_numeric_icon).setOnClickListener {
            clickAddRepsExercise()
        }

        // Only IME_ACTION_PREVIOUS adds a row and consumes the event; other actions fall through
        // to the default handling.
        addNumericEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                clickAddRepsExercise()
                true
            } else {
                false
            }

        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

            adapter = adapterItems
        }

        // Autocomplete suggestions for the name field come from the R.array.exercises resource.
        addNumericEditText.setAdapter(ResourceFilterableAdapter(requireContext(), R.array.exercises))

    }

    /**
     * Nothing happens while the name is empty. For example, the name "Squats" with the count field
     * "abc" adds Squats with a count of 1.
     */
    private fun clickAddRepsExercise() {
        val newItem = addNumericEditText.text.toString()

        if (newItem.isNotEmpty()) {
            val countStr = addNumericCount.text.toString()

            // Empty or unparsable count falls back to a single repetition
            val count = countStr.toIntOrNull() ?: 1

            viewModel.addRepsChild(newItem, count)
            clearInput()
            scrollToPos(adapterItems.itemCount - 1)
        }
    }

    /**
     * Returning true consumes the back press, leaving the view model's onBack to decide what
     * happens next.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBack()
        return true
    }


    /**
     * A non-empty name renames the row at the stored position; an empty name or a missing Bundle
     * changes nothing.
     */
    override fun onEditTextDone(text: String, bundle: Bundle?, requestCode: Int) {
        if(requestCode == 13) {
            bundle?.run {
                val position = if (text.isNotEmpty()) {
                    getInt("position")
                } else {
                    null
                }

                if (position != null) viewModel.updateItemName(position, text)
            }
        }
    }
    /**
     * Only positive numbers are applied, and toInt truncates, so 2.7 becomes 2. Zero, negative
     * values or a missing Bundle leave the count as it is.
     */
    override fun onNumericDone(number: Float, bundle: Bundle?, requestCode: Int) {
        if(requestCode == 13) {
            bundle?.run {
                val position = if (number > 0) {
                    getInt("position")
                } else {
                    null
                }

                if (position != null) viewModel.updateItemCount(position, number.toInt())
            }
        }
    }

    private fun showKeyboard() {
        showFocusAndKeyboard(addNumericCount)
    }

    /**
     * Focus is moved in a posted runnable, so the count field gets it after the text resets have
     * been handled.
     */
    private fun clearInput() {
        addNumericCount.setText("")
        addNumericEditText.setText("")
        addNumericEditText.post {
            addNumericCount.requestFocus()
        }
    }

    /**
     * An index of -1, reached when itemCount is 0, is ignored. The scroll is posted so that it
     * runs after the current layout pass.
     */
    private fun scrollToPos(pos: Int) {
        if (pos < 0) return

        binding.recycler.post {
            binding.recycler.smoothScrollToPosition(pos)
        }
    }

    companion object {
        /**
         * The navigation data is stored as a Serializable under "data", the key the view model
         * factory reads.
         */
        fun newInstance(data: RepsDataNavigation): Fragment {
            return RepsEditorFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable("data", data)
                    }
                }
        }
    }

}
