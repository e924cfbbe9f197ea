/*
 * A full-screen dialog that collects a name, a measures type, a destination and a current measures
 * value for a new Strides, then hands them to a listener when Done is pressed. onViewCreated wires
 * the views: the spinner sets strides.measuresType and reformats both values, name edits are
 * copied into strides.name, and the two containers open numeric or duration pickers. The strides
 * and measures fields are the shared state that the pickers, the spinner and the name stream write
 * and that validation reads. A caller sets listener, and optionally strides, before the view is
 * created.
 */
package ru.pritario.timer.presentation.ui.strides.view

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import com.jakewharton.rxbinding.widget.RxTextView

import ru.pritario.core.infrastructure.identifier.IdentifierGenerator
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.OpenScreenEvent
import ru.pritario.timer.domain.analytics.event.StridesCreateEvent
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.presentation.ui.base.FullScreenDialogFragment
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.Utils
import ru.pritario.timer.utils.showDurationPicker
import ru.pritario.timer.utils.showNumericPicker

class CreateStridesDialog : FullScreenDialogFragment() {

    private val nameView: TextView by bindView(R.id.name)

    private val measuresTypeView: Spinner by bindView(R.id.measures_types)
    private val destinationView: TextView by bindView(R.id.destination)

    private val currentMeasuresView: TextView by bindView(R.id.current_measures)

    var listener: CreateStridesListener? = null
    /**
     * This default has a fresh id, an empty name, a zero destination and the NUMBER type. It can
     * be replaced before the view exists, because updateAllViews reads it in onViewCreated.
     */
    var strides: Strides = Strides(
        id = IdentifierGenerator.generateId(),
        name = "",
        destination = 0f,
        creationDate = null,
        measuresType = MeasuresType.NUMBER
    )
    /**
     * This is the current value entered by the user. Zero counts as unset and blocks Done.
     */
    var measures: Float = 0f

    override val layoutRes: Int = R.layout.dialog_create_strides

    override var optionsMenuId: Int? = R.menu.menu_only_done

    /**
     * The listener receives the same strides object that this dialog has been changing, together
     * with measures. Analytics are tracked and the dialog closes only after validation passes.
     */
    fun onClickDone() {
        if (checkValidData()) {
            listener?.onCreate(strides, measures)
            analytics.track(
                StridesCreateEvent(
                    strides.name,
                    strides.destination.toString()
                )
            )
            dismiss()
        }
    }

    interface CreateStridesListener {
        fun onCreate(strides: Strides, measures: Float)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.mnuDone) {
            onClickDone()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Checks run in the order name, measures, destination, and the first failure alone shows a
     * toast. For example, with name "Run", measures 0 and destination 0, only the measures error
     * appears.
     */
    private fun checkValidData(): Boolean = when {
        TextUtils.isEmpty(strides.name) -> {
            Utils.showToast(context!!, R.string.error_strides_name_empty)
            false
        }
        measures == 0f -> {
            Utils.showToast(context!!, R.string.error_strides_current_measures_empty)
            false
        }
        strides.destination == 0f -> {
            Utils.showToast(context!!, R.string.error_strides_destination_empty)
            false
        }
        else -> true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.new_strides)
        showHome()
        // The spinner entries come from R.array.strides_types, and their positions map to types in
        // onItemSelected.
        measuresTypeView.adapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.strides_types,
            android.R.layout.simple_spinner_item
        )
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        measuresTypeView
            .onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner position 0 means NUMBER and any other position means SEC. This must
                // stay in step with the order of R.array.strides_types and with
                // updateMeasuresType.
                strides.measuresType = if (position == 0) MeasuresType.NUMBER else MeasuresType.SEC
                // Both displays are reformatted, but the numbers themselves are not converted. For
                // example, a destination of 90 entered as NUMBER is shown as a time of 90 seconds
                // after switching to SEC.
                updateDestination(strides.destination, strides.measuresType)
                updateCurrentMeasures(measures, strides.measuresType)
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {

            }

        }

        // Each text change is copied into strides.name, so checkValidData sees the typed text
        // without reading the view.
        RxTextView.textChangeEvents(nameView)
            .subscribe {
                strides.name = it.text().toString()
            }

        // This fills the views from the current strides and measures, so a strides assigned before
        // view creation is displayed and its type is selected in the spinner.
        updateAllViews()

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        view.findViewById<View>(R.id.destination_container)
            .setOnClickListener { this.onClickDestination() }
        view.findViewById<View>(R.id.current_measures_container)
            .setOnClickListener { this.onClickCurrentMeasures() }
    }

    fun onClickDestination() {
        // The picker is chosen by the spinner position rather than by strides.measuresType. The
        // duration picker takes whole seconds, so a destination of 12.7 opens as 12.
        if (measuresTypeView.selectedItemPosition == 0) {
            showNumericPicker(
                fragmentManager!!,
                getString(R.string.strides_destination),
                strides.destination
            ) { value: Float ->
                strides.destination = value
                updateDestination(strides.destination, MeasuresType.NUMBER)
            }
        } else {
            showDurationPicker(
                fragmentManager!!,
                strides.destination.toInt()
            ) { value: Int ->
                strides.destination = value.toFloat()
                updateDestination(strides.destination, MeasuresType.SEC)
            }
        }
    }

    private fun updateAllViews() {
        nameView.text = strides.name
        updateDestination(strides.destination, strides.measuresType)
        updateCurrentMeasures(measures, strides.measuresType)
        updateMeasuresType(strides.measuresType)
    }

    /**
     * This follows the same pattern as onClickDestination, but it writes measures instead of
     * strides.destination.
     */
    fun onClickCurrentMeasures() {
        if (measuresTypeView.selectedItemPosition == 0) {
            showNumericPicker(
                fragmentManager!!,
                getString(R.string.strides_current_measures),
                measures
            ) { value: Float ->
                measures = value
                updateCurrentMeasures(measures, MeasuresType.NUMBER)
            }
        } else {
            showDurationPicker(
                fragmentManager!!,
                measures.toInt()
            ) { value: Int ->
                measures = value.toFloat()
                updateCurrentMeasures(measures, MeasuresType.SEC)
            }
        }
    }

    /**
     * This is the inverse of the position mapping in onItemSelected: SEC maps to 1 and every other
     * type maps to 0.
     */
    private fun updateMeasuresType(measuresType: MeasuresType) {
        measuresTypeView.setSelection(
            when (measuresType) {
                MeasuresType.SEC -> 1
                else -> 0
            }
        )
    }

    /**
     * SEC values are truncated to Int before time formatting, and other types go through
     * FormatUtil.fmt.
     */
    private fun updateCurrentMeasures(value: Float, type: MeasuresType) {
        currentMeasuresView.text = when (type) {
            MeasuresType.SEC -> FormatUtil.timeFormat(value.toInt())
            else -> FormatUtil.fmt(value)
        }
    }

    private fun updateDestination(value: Float, type: MeasuresType) {
        destinationView.text = when (type) {
            MeasuresType.SEC -> FormatUtil.timeFormat(value.toInt())
            else -> FormatUtil.fmt(value)
        }
    }

    // The dialog is not kept when the screen goes to the background
    override fun onPause() {
        super.onPause()
        // The listener is not called here, so nothing entered so far is created.
        dismiss()
    }

    override fun onOpenScreenEvent() {
        // The open-screen event is recorded under the screen name "strides_create".
        analytics.track(OpenScreenEvent("strides_create", this))
    }

}
