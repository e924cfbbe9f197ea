/*
 * Bottom sheet dialog that gathers an interval's name, duration and color, then passes the
 * resulting IntervalDataModel to the target fragment. newInstance packs an existing interval into
 * arguments, and onViewCreated reads the color and duration back from them. Text-change flows run
 * on a MainScope that is held between onViewCreated and onDestroyView. They reformat the duration
 * and keep the done button enabled only while both fields have text. The chosen color is kept as
 * the name field's text color, which clickDone reads back when it builds the model.
 */
package ru.pritario.timer.presentation.ui.workouteditor.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.slf4j.Logger
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.color.Color
import ru.pritario.timer.infrastructure.android.view.onTextChange
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.infrastructure.timerchild.color
import ru.pritario.timer.presentation.ui.base.BaseBottomSheetDialogFragment
import ru.pritario.timer.presentation.ui.components.CircleButton
import ru.pritario.timer.presentation.ui.components.dialog.DurationEditText
import ru.pritario.timer.utils.Utils
import ru.pritario.timer.utils.hideKeyboard
import ru.pritario.timer.utils.showFocusAndKeyboard
import java.util.concurrent.atomic.AtomicReference

class IntervalBuilderDialogFragment : BaseBottomSheetDialogFragment(R.layout.dialog_bottom_sheet_add_inteval) {
	private val logger: Logger = LoggerFactory.create(this)
	/**
	 * Set in onViewCreated before any flow is launched, because launchIn dereferences it with !!;
	 * cleared in onDestroyView.
	 */
	private val scope = AtomicReference<CoroutineScope>()
	private val nameView: AutoCompleteTextView by bindView(R.id.name)
	private val durationView: DurationEditText by bindView(R.id.duration)
	private val colorContainer: ViewGroup by bindView(R.id.color_container)
	private val doneButton: View by bindView(R.id.button_done)

	/**
	 * Index into the list given to renderColors; it starts at the first color and is not taken
	 * from the arguments.
	 */
	private var selectedColorPosition = 0

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		scope.set(MainScope())

		// With no arguments, as when newInstance gets no interval, the name is tinted black.
		val color: Int = arguments?.get(KEY_COLOR) as Int? ?: (Color.BLACK.color)

		nameView.setTextColor(color)
		nameView.showFocusAndKeyboard()
		(arguments?.get(KEY_NAME) as String?)?.let {
			nameView.setText("")
			nameView.selectAll()
		}

		nameView.onTextChange()
				.onEach { validationForm() }
				.launchIn(scope.get()!!)

		onDurationCreate()
		renderColors(Color.timerColors)

		doneButton.onClick { clickDone() }
		validationForm()
		dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
	}

	private fun validationForm() {
		// Runs after every change to either field and once at setup, so the button state matches
		// any prefilled text.
		doneButton.isEnabled = !durationView.text.isNullOrEmpty() && !nameView.text.isNullOrEmpty()
	}

	private fun onDurationCreate() {
		durationView.setText(arguments?.get(KEY_DURATION) as CharSequence? ?: "")
		durationView.isLongClickable = false
		durationView.isCursorVisible = false

		durationView.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				nameView.hideKeyboard()
				true
			} else {
				false
			}
		}

		durationView.onTextChange()
				.onEach {
					val dt = it.toString()

					// Regroup the digits into pairs separated by ':' counting from the right
					val result = StringBuilder()
					// Example: typed "1234" has '2' third from the end, so its digits are reversed
					// to "4321", grouped as "43:21" and reversed back to "12:34". That text
					// already has ':' third from the end, so a second pass leaves it unchanged.
					if (dt.length >= 3) {
						if (dt[dt.length - 3] != ':') {
							val dts = dt.replace(":", "").reversed()
							for (i in dts.indices) {
								// ':' goes before every even index except the first, so pairs form
								// from the rightmost digit and any leftover odd digit stands alone
								// at the front.
								if (i % 2 == 0 && result.isNotEmpty()) {
									result.append(":")
								}
								result.append(dts[i])
							}

							durationView.setText(result.toString().reversed())
						}
					}

					validationForm()
				}
				.launchIn(scope.get()!!)
	}

	fun renderColors(colors: List<Color>) {
		val inflater = getContext()!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		colorContainer.removeAllViews()
		colors.forEachIndexed { index, color ->
			val item = inflater.inflate(R.layout.view_color_selector_simple_child, null)
			val circleView = item.findViewById<CircleButton>(R.id.circle)
			circleView.setColor(color.color)
			// Only the selected item shows its selector; tapping a circle updates the index and
			// the tint, then rebuilds every child to move the marker.
			item.findViewById<View>(R.id.selector).visibility = if (index == selectedColorPosition) View.VISIBLE else View.INVISIBLE
			circleView.onClick {
				selectedColorPosition = index
				nameView.setTextColor(colors[selectedColorPosition].color)
				renderColors(colors)
			}
			colorContainer.addView(item)
		}
	}

	fun clickDone() {
		if (nameView.text.toString().isEmpty()) {
			dismiss()
			return
		}

		val parts = durationView.text.toString().split(':')
		// Colon-separated fields are read as h:m:s, m:s or plain seconds; "1:02:03" gives 3600 +
		// 120 + 3 = 3723 and "02:30" gives 150.
		val duration = when (parts.size) {
			3 -> parts[0].toInt() * 3600 + parts[1].toInt() * 60 + parts[2].toInt()
			2 -> parts[0].toInt() * 60 + parts[1].toInt()
			else -> parts[0].toInt()
		}

		val element = IntervalDataModel(
				exercise = Exercise(nameView.text.toString()),
				duration = duration,
				color = Utils.toColorString(nameView.currentTextColor)
		)

		val listener: IntervalBuilderDialog.IntervalBuilderListener? =
				targetFragment as? IntervalBuilderDialog.IntervalBuilderListener
		listener?.onIntervalCreate(element, targetRequestCode)

		dismiss()
	}

	override fun onDestroyView() {
		scope.set(null)
		super.onDestroyView()
	}

	companion object {
		private const val KEY_NAME = "name"
		private const val KEY_DURATION = "duration"
		private const val KEY_COLOR = "color"

		fun newInstance(
				interval: IntervalDataModel? = null
		): IntervalBuilderDialogFragment {
			val dialog = IntervalBuilderDialogFragment()

			// Without an interval no arguments are set, so the form opens with an empty duration
			// and black text.
			interval?.let {
				val args = Bundle()
				args.putString(KEY_NAME, it.exercise.name)
				args.putInt(KEY_DURATION, it.duration)
				args.putInt(KEY_COLOR, it.color())
				dialog.arguments = args
			}

			return dialog
		}
	}

}
