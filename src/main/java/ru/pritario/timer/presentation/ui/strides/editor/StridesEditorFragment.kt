/*
 * Edits one strides record: the fragment reads an id from its arguments, has the view model load
 * or start the state, then redraws the whole screen every time the state LiveData emits. Each user
 * action (name dialog, measure pickers, type chips) only calls a view model setter, so the screen
 * changes solely through the next emitted state. Save asks the view model to store the record and
 * leaves via the router, and the save button's enabled flag follows the state's isValid.
 */
package ru.pritario.timer.presentation.ui.strides.editor

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import javax.inject.Inject
import org.slf4j.Logger
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.AppSettings
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.databinding.StridesEditFragmentBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.color.Color
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.viewmodel.vmFactory
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.components.dialog.EditTextDialog
import ru.pritario.timer.presentation.ui.components.dialog.MeasurePickerDialog
import ru.pritario.timer.presentation.ui.components.label.model.LabelLayoutItem
import ru.pritario.timer.presentation.ui.strides.formatter.MeasureFormatter
import ru.terrakok.cicerone.Router

class StridesEditorFragment: BaseFragment(R.layout.strides_edit_fragment, GeneralAnalytics.ScreenNames.STRIDES_EDITOR) {

  @Inject lateinit var router: Router
  private val binding by FragmentViewBindingDelegate(StridesEditFragmentBinding::class.java, this)
  private val viewModel: StridesEditorViewModel by viewModels { vmFactory() }

  /**
   * Injection runs during construction, so router is ready before any lifecycle callback uses it.
   */
  init {
    TimerApplication.component.inject(this)
  }

  private val logger: Logger = LoggerFactory.create(this)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    showHome()
    // A missing argument becomes an empty id, which renderState treats as a new record (Create
    // label and new-strides title). newInstance always stores a String, so the cast check trips
    // only when arguments come from elsewhere.
    val stridesId = arguments?.get(STRIDES_ID_KEY) ?: ""
    if(stridesId !is String) {
      throw ClassCastException("Property $STRIDES_ID_KEY has different class type")
    }
    viewModel.initState(stridesId)
    viewModel.state.observe(viewLifecycleOwner, ::renderState)

    binding.current.text.text = getString(R.string.strides_current_measures)
    binding.destination.text.text = getString(R.string.strides_destination)
    binding.current.root.onClick {
      showDialogByType(true)
    }
    binding.destination.root.onClick {
      showDialogByType(false)
    }
    // The long press that fills random data is only registered in dev builds.
    if(AppSettings.isDev) {
      binding.destination.root.setOnLongClickListener {
        viewModel.createRandom()
        true
      }
    }

    binding.current.valueContainer.isEnabled = false
    binding.destination.valueContainer.isEnabled = false

    binding.name.onClick {
      EditTextDialog.newInstance(binding.name.text.toString(), hint = getString(R.string.strides)){
        viewModel.setName(it)
      }.show(childFragmentManager, "")
    }

    binding.save.onClick {
      viewModel.saveStrides()
      // The screen is exited right after the save request; no result from saveStrides is awaited
      // here.
      router.exit()
    }
  }

  private fun showDialogByType(isCurrent: Boolean) {
    // Before the first state emission a tap does nothing; a missing value opens the picker at 0f.
    val state = viewModel.state.value ?: return
    val value = if(isCurrent) state.current else state.destination
    MeasurePickerDialog.newInstance(
      value ?: 0f,
      state.selectedType,
      getString(if(isCurrent) R.string.strides_current_measures else R.string.strides_destination)
    ) { result ->
      logger.trace("result: $result")
      if(isCurrent) {
        viewModel.setCurrent(result)
      } else {
        viewModel.setDestination(result)
      }
    }.show(childFragmentManager, "")
  }

  /**
   * Every emission resets all texts, labels, colors and the chip listener, so no view keeps its
   * own state between renders.
   */
  private fun renderState(state: StridesEditorViewModel.StridesEditorState) {
    binding.save.text = getString(if(state.id.isEmpty()) R.string.create else R.string.save)
    setTitle(getString(if(state.id.isEmpty()) R.string.new_strides else R.string.strides_destination))
    binding.name.text = state.name
    // Label ids are the indices of the types in the state
    binding.types.setLabels(state.types.mapIndexed { i, type ->
      LabelLayoutItem(
        i.toString(),
        measureTypeToName(type),
        measureTypeToColorRes(type),
        type == state.selectedType
      )
    })

    // The chip id is parsed back into an index into state.types, e.g. id "2" selects the third
    // type; this works only because labels were built with their indices as ids. The listener is
    // replaced on every render.
    binding.types.onLabelChipChanged = {
      val isSelected = it.isSelected
      val position = it.id.toInt()
      viewModel.selectType(position)
    }

    // Null values show "--", and the color blocks below switch them to the accent color, so an
    // unset measure stands out.
    binding.current.value.text = state.current?.let { MeasureFormatter().format(it, state.selectedType) } ?: "--"
    binding.destination.value.text = state.destination?.let { MeasureFormatter().format(it, state.selectedType) } ?: "--"

    binding.current.value.setTextColor(
      ContextCompat.getColor(
        requireContext(),
        if(state.current != null) {
          R.color.primary
        } else {
          R.color.colorAccent
        }
      )
    )

    binding.destination.value.setTextColor(
      ContextCompat.getColor(
        requireContext(),
        if(state.destination == null) {
          R.color.colorAccent
        } else {
          R.color.primary
        }
      )
    )

    checkSaveButton()
  }

  private fun measureTypeToName(type: MeasuresType) = MeasureFormatter().getTypeName(requireContext(), type)
  /**
   * The when has no else branch, so adding a MeasuresType value stops compilation until a color is
   * chosen for it.
   */
  private fun measureTypeToColorRes(type: MeasuresType) = when(type) {
    MeasuresType.KG,
    MeasuresType.LB -> Color.RED.id
    MeasuresType.CM,
    MeasuresType.IN -> Color.BLUE.id
    MeasuresType.SEC,
    MeasuresType.MILLIS -> Color.GREEN.id
    MeasuresType.NUMBER -> Color.PURPLE.id
  }

  private fun checkSaveButton() {
    // Save stays disabled until state exists and passes isValid.
    binding.save.isEnabled = viewModel.state.value?.isValid ?: false
  }

  companion object {
    private const val STRIDES_ID_KEY = "stridesId"

    /**
     * The id is stored under STRIDES_ID_KEY and read back in onViewCreated; an empty string opens
     * the editor for a new record.
     */
    fun newInstance(stridesId: String): StridesEditorFragment {
      val fragment = StridesEditorFragment().apply {
        arguments = Bundle().apply {
          putString(STRIDES_ID_KEY, stridesId)
        }
      }
      return fragment
    }
  }
}
