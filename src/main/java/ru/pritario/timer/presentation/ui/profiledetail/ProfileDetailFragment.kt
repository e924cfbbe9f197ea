/*
 * Shows and edits a user profile (gender, birthday, height and weight), reading
 * ProfileDetailViewModel's state LiveData and sending edits back through its select, set and add
 * methods. Each state emission redraws the whole screen in the observer set up in onViewCreated,
 * which also rebuilds the measure spinners and re-checks whether save is enabled. The isOnboarding
 * flag is read once from the "from" argument and switches between two modes. When it is true,
 * values are edited in place through dialogs and spinners, and the save button writes the profile
 * and exits. When it is false, rows open the strides screen or add new measures, the achievements
 * menu item is shown, and navigation goes through the injected Cicerone Router.
 */
package ru.pritario.timer.presentation.ui.profiledetail

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import java.util.Calendar
import javax.inject.Inject
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.databinding.ProfileDetailFragmentBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.profile.Female
import ru.pritario.timer.domain.profile.Male
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.domain.viewmodel.vmFactory
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.android.view.gone
import ru.pritario.timer.infrastructure.android.view.visible
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.BackButtonListener
import ru.pritario.timer.presentation.ui.components.dialog.MeasurePickerDialog
import ru.pritario.timer.presentation.ui.strides.formatter.MeasureFormatter
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.ViewUtils
import ru.terrakok.cicerone.Router

/**
 * Passes its layout and analytics screen name to BaseFragment, and as a BackButtonListener decides
 * in onBackPressed whether a back press is consumed.
 */
class ProfileDetailFragment : BaseFragment(R.layout.profile_detail_fragment, GeneralAnalytics.ScreenNames.PROFILE_DETAIL), BackButtonListener {

    private val viewModel by viewModels<ProfileDetailViewModel> { vmFactory() }

    private val binding by FragmentViewBindingDelegate(ProfileDetailFragmentBinding::class.java, this)

    override var optionsMenuId: Int = R.menu.menu_profile_detail

    private val logger = LoggerFactory.create(this)

    /**
     * True only when the "from" argument equals "menu". A missing argument or bundle becomes ""
     * and so gives false, while a non-String value throws ClassCastException on first read.
     * Because it is lazy, the value is fixed for the fragment's life after first use.
     */
    private val isOnboarding by lazy {
        val from = arguments?.get("from") ?: ""
        if (from !is String) throw ClassCastException("Property from has different class type")
        from == "menu"
    }

    @Inject
    lateinit var router: Router

    /**
     * Injection runs in the constructor, so router is set before any lifecycle callback uses it.
     */
    init {
        TimerApplication.component.inject(this)
    }

    companion object {
        /**
         * Stores the from string that isOnboarding later compares with "menu".
         */
        fun newInstance(from: String): ProfileDetailFragment = ProfileDetailFragment().apply {
            arguments = Bundle().apply {
                putString("from", from)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.profile))

        // The achievements item is hidden when isOnboarding is true and tinted orange either way;
        // if the toolbar or item is absent, this step is skipped.
        toolbar?.menu?.findItem(R.id.menu_achives)?.apply {
            isVisible = !isOnboarding
            icon?.let {
                ViewUtils.tintDrawable(it, ContextCompat.getColor(requireContext(), R.color.orange))
            }
        }

        showHome()

        binding.save.visibility = if (isOnboarding) View.VISIBLE else View.GONE

        // Runs on every state emission while the view exists and redraws all fields, so the screen
        // depends on state alone and repeated emissions are harmless.
        viewModel.state.observe(viewLifecycleOwner) { state ->

            binding.genderMan.setBackgroundColor(ContextCompat.getColor(requireContext(),
                if (state.gender == Male) R.color.button_primary else R.color.light_gray))
            binding.genderWoman.setBackgroundColor(ContextCompat.getColor(requireContext(),
                if (state.gender == Female) R.color.button_primary else R.color.light_gray))

            // A birthday of 0 or below counts as unset and shows the placeholder; a positive
            // millisecond value is formatted with date and year.
            binding.birthdayContainer.value.text = state.birthday.takeIf { it > 0 }
                ?.let { DateUtils.formatDateTime(requireContext(), it, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR) }
                ?: "--/--/----"

            // Height and weight follow the same rule: only a positive last value is formatted in
            // its measure type, otherwise "--" is shown.
            binding.heightContainer.value.text = state.height.lastMeasure.value.takeIf { it > 0 }
                ?.let { MeasureFormatter().format(it, state.height.measuresType) }
                ?: "--"

            binding.weightContainer.value.text = state.weight.lastMeasure.value.takeIf { it > 0 }
                ?.let { MeasureFormatter().format(it, state.weight.measuresType) }
                ?: "--"

            // Set fields are drawn in the primary colour and unset ones (value 0 or below) in the
            // accent colour, using the same checks as the placeholders above.
            binding.birthdayContainer.value.setTextColor(ContextCompat.getColor(requireContext(),
                if (state.birthday > 0) R.color.primary else R.color.colorAccent))
            binding.heightContainer.value.setTextColor(ContextCompat.getColor(requireContext(),
                if (state.height.lastMeasure.value > 0) R.color.primary else R.color.colorAccent))
            binding.weightContainer.value.setTextColor(ContextCompat.getColor(requireContext(),
                if (state.weight.lastMeasure.value > 0) R.color.primary else R.color.colorAccent))

            // A measure taken today shows date and time; an older one shows only the date, with
            // the year added when FormatUtil treats it as old.
            binding.heightContainer.date.text = state.height.lastMeasure.date.let {
                if (DateUtils.isToday(it)) FormatUtil.dateTimeFormat(it)
                else FormatUtil.dateFormatWithYearIfOld(it)
            }
            binding.weightContainer.date.text = state.weight.lastMeasure.date.let {
                if (DateUtils.isToday(it)) FormatUtil.dateTimeFormat(it)
                else FormatUtil.dateFormatWithYearIfOld(it)
            }

            binding.weightContainer.measureType.text = """(${MeasureFormatter().getTypeName(requireContext(), state.weight.measuresType)})"""
            binding.weightContainer.measureType.isVisible = isOnboarding.not()
            binding.heightContainer.measureType.isVisible = isOnboarding.not()
            binding.heightContainer.measureType.text = """(${MeasureFormatter().getTypeName(requireContext(), state.height.measuresType)})"""

            // In isOnboarding mode the spinner is rebuilt on every emission, which also resets its
            // tag to init; outside that mode it keeps the visibility set by the layout.
            binding.heightContainer.measureSelector.let {
                if (isOnboarding) {
                    it.visible()
                    setMeasureSpinner(it, state.height, state.types)
                }
            }

            binding.weightContainer.measureSelector.let {
                if (isOnboarding) {
                    it.visible()
                    setMeasureSpinner(it, state.weight, state.types)
                }
            }

            // Re-evaluated after each redraw so the button's enabled state follows the latest
            // state.
            checkSaveButton()
        }

        binding.heightContainer.date.isVisible = isOnboarding.not()
        binding.weightContainer.date.isVisible = isOnboarding.not()
        // Outside isOnboarding mode, the value area gets its own click that opens the measure
        // dialog, while a click on the rest of the row opens the strides screen below.
        binding.weightContainer.valueContainer.isEnabled = isOnboarding.not()
        binding.heightContainer.valueContainer.isEnabled = isOnboarding.not()
        if (isOnboarding.not()) {
            binding.weightContainer.valueContainer.onClick {
                showWeightDialog()
            }
            binding.heightContainer.valueContainer.onClick {
                showHeightDialog()
            }
        }
        binding.birthdayContainer.valueContainer.isEnabled = false
        binding.birthdayContainer.date.gone()

        // Save is visible only in isOnboarding mode. It asks the view model to save and leaves the
        // screen at once, without waiting for a result.
        binding.save.onClick {
            viewModel.saveProfile()
            router.exit()
        }

        binding.genderWoman.onClick {
            viewModel.selectGender(Female)
        }
        binding.genderMan.onClick {
            viewModel.selectGender(Male)
        }
        binding.birthdayContainer.text.text = getString(R.string.birth_day)
        binding.birthdayContainer.root.onClick {
            showDatePicker()
        }
        binding.weightContainer.text.text = getString(R.string.weight)
        // With isOnboarding true the dialog edits the value in place; otherwise the row navigates
        // to the strides screen for weight.
        binding.weightContainer.root.onClick {
            if (isOnboarding) {
                showWeightDialog()
            } else {
                openStrides("weight")
            }
        }
        binding.heightContainer.text.text = getString(R.string.height)
        binding.heightContainer.root.onClick {
            if (isOnboarding) {
                showHeightDialog()
            } else {
                openStrides("height")
            }
        }
    }

    /**
     * types maps a strides id to its allowed measure types. ArrayAdapter shows each type through
     * its toString, and the spinner starts on the index of the current type.
     */
    private fun setMeasureSpinner(spinnerView: Spinner, strides: Strides, types: ((String) -> List<MeasuresType>)) {
        val measureTypes = types(strides.id)
        spinnerView.adapter = ArrayAdapter(requireContext(), R.layout.profile_detail_measures_spinner_holder, measureTypes)
        spinnerView.tag = "init"
        val pos = measureTypes.indexOf(strides.measuresType)
        spinnerView.setSelection(pos)

        spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // Picking the type already in use does nothing, so only a real change reaches
            // selectMeasureType. For example, with the list [A, B] and current type A, the initial
            // callback at position 0 only clears the init tag, and a later user pick of position 1
            // sends B.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                logger.trace("selectPos: $position")
                // The first callback comes from setSelection above, not from the user
                if (spinnerView.tag == "init") {
                    spinnerView.tag = "by user"
                } else if (measureTypes[position] != strides.measuresType) {
                    viewModel.selectMeasureType(strides.id, measureTypes[position])
                }
            }
        }
    }

    private fun showDatePicker() {
        // Opens on the stored birthday when it is positive, otherwise on a fixed default date.
        val birthDay = viewModel.state.value?.birthday?.takeIf { it > 0 }?.let {
            Calendar.getInstance().apply { timeInMillis = it }
        } ?: Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 15)
            set(Calendar.MONTH, 8)
            set(Calendar.YEAR, 1990)
        }
        val dialog = DatePickerDialog(requireContext(), { view, year, monthOfYear, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            viewModel.setBirthDay(calendar.timeInMillis, isOnboarding)
        }, birthDay.get(Calendar.YEAR), birthDay.get(Calendar.MONTH), birthDay.get(Calendar.DAY_OF_MONTH))
        // The touchable to click sits at a different index before API 23
        if (android.os.Build.VERSION.SDK_INT < 23) {
            dialog.datePicker.touchables[1].performClick()
        } else if (android.os.Build.VERSION.SDK_INT >= 23) {
            dialog.datePicker.touchables[0].performClick()
        }
        dialog.show()
    }

    /**
     * stridesId is "weight" or "height", passed in from the row clicks.
     */
    private fun openStrides(stridesId: String) {
        router.navigateTo(Screens.StridesDetailScreen(stridesId))
    }

    private fun showWeightDialog() {
        // Does nothing when state has no value yet. setWeight is called only for a positive
        // result, while outside isOnboarding mode addWeight receives the value whatever it is.
        viewModel.state.value?.weight?.let {
            MeasurePickerDialog.newInstance(it.lastMeasure.value, it.measuresType, it.name) {
                if (it > 0) {
                    viewModel.setWeight(it)
                }
                if (isOnboarding.not()) {
                    viewModel.addWeight(it)
                }
            }.show(childFragmentManager, "")
        }
    }

    /**
     * Mirrors showWeightDialog for height, with the same positive check and the same mode rule.
     */
    private fun showHeightDialog() {
        viewModel.state.value?.height?.let {
            MeasurePickerDialog.newInstance(it.lastMeasure.value, it.measuresType, it.name) { value ->
                if (value > 0) {
                    viewModel.setHeight(value)
                }
                if (isOnboarding.not()) {
                    viewModel.addHeight(value)
                }
            }.show(childFragmentManager, "")
        }
    }

    private fun checkSaveButton() {
        // Reads the current LiveData value rather than the observed one; while there is no value
        // yet, the button stays disabled.
        binding.save.isEnabled = viewModel.state.value?.isValid() ?: false
    }

    /**
     * Returning true reports the press as handled, and in isOnboarding mode the whole activity is
     * finished. Otherwise, returning false leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (isOnboarding) {
            activity?.finish()
        }
        return isOnboarding
    }

    /**
     * The achievements item is visible only outside isOnboarding mode; other items fall through to
     * the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_achives) {
            router.navigateTo(Screens.Achives())
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
