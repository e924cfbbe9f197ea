/*
 * Lets the user edit gender, birthday and weight, and writes each change to SPProvider as soon as
 * it is made, so the done menu item only has to finish the activity. onViewCreated builds the
 * birthday and weight rows in code, wires their click handlers and the gender buttons, fills the
 * rows from the stored values, and then reattaches the weight listener to any picker dialog the
 * fragment manager already holds. birthdayCalendar holds the date the date picker opens on, and
 * dateListener replaces it whenever a date is chosen.
 */
package ru.pritario.timer.presentation.ui.profile

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.Calendar

import javax.inject.Inject

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.analytics.event.OpenScreenEvent
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.components.dialog.NumericPickerDialog
import ru.pritario.timer.utils.FormatUtil

class EditProfileFragment : BaseFragment() {

    companion object {
        const val WEIGHT_TAG = "weight_tag"
    }

    override val layoutRes: Int
        get() = R.layout.ac_profile

    override var optionsMenuId: Int? = R.menu.menu_only_done

    private val container: ViewGroup by bindView(R.id.container)
    private val genderMan: View by bindView(R.id.gender_man)
    private val genderWoman: View by bindView(R.id.gender_woman)

    lateinit var birthdayCalendar: Calendar
    lateinit var birthdayView: View
    lateinit var weightView: View

    @Inject
    lateinit var sp: SPProvider

    /**
     * Injection runs in the constructor, so sp is set before any lifecycle callback reads it.
     */
    init {
        TimerApplication.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHome()
        title = getString(R.string.profile)

        birthdayView = createItemView(container, getString(R.string.birth_day), "")
        weightView = createItemView(container, getString(R.string.weight), "")

        container.addView(birthdayView)
        container.addView(weightView)

        birthdayView.setOnClickListener {
            val dateDialog = DatePickerDialog(requireContext(), dateListener,
                    birthdayCalendar[Calendar.YEAR],
                    birthdayCalendar[Calendar.MONTH],
                    birthdayCalendar[Calendar.DAY_OF_MONTH])
            // On API 21–22 the picker's second touchable view is clicked and on API 23+ the first,
            // before the dialog is shown; below API 21 nothing is clicked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val datePicker = dateDialog.datePicker
                datePicker.touchables[1].performClick()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val datePicker = dateDialog.datePicker
                datePicker.touchables[0].performClick()
            }
            dateDialog.show()
        }

        weightView.setOnClickListener {
            // The picker starts at the stored weight, which is 0 when nothing has been saved yet.
            val weightDialog = NumericPickerDialog.newInstance(getString(R.string.weight), sp.weight, null, 2) as NumericPickerDialog
            weightDialog.show(fragmentManager!!, WEIGHT_TAG)
            // The listener is set only after show(). A dialog rebuilt later gets its listener
            // again through attachListeners().
            weightDialog.setListener(weightListener)
        }

        genderMan.setOnClickListener {
            updateGenderView(1)
        }
        genderWoman.setOnClickListener {
            updateGenderView(2)
        }

        // A stored gender of 0 means nothing has been chosen, so neither button is highlighted.
        if (sp.gender != 0) {
            updateGenderView(sp.gender)
        }

        // A stored birthday of 0 counts as unset. The 15 September 1990 fallback (Calendar months
        // start at 0, so 8 is September) is only the picker's starting date and is neither saved
        // nor shown in the row.
        if (sp.birthday != 0L) {
            birthdayCalendar = Calendar.getInstance()
            birthdayCalendar.timeInMillis = sp.birthday
            updateBirthdayView(birthdayCalendar)
        } else {
            birthdayCalendar = Calendar.getInstance()
            birthdayCalendar.set(Calendar.YEAR, 1990)
            birthdayCalendar.set(Calendar.MONTH, 8)
            birthdayCalendar.set(Calendar.DAY_OF_MONTH, 15)
        }

        // Showing the stored weight also writes it back to sp in rounded form.
        if (sp.weight != 0f) {
            updateWightView(sp.weight)
        }

        attachListeners()
    }

    private fun attachListeners() {
        // Finds a weight dialog left under WEIGHT_TAG, for example one the fragment manager
        // restored, and points it at this fragment's weightListener.
        var weightDialog = fragmentManager?.findFragmentByTag(WEIGHT_TAG)
        if (weightDialog != null) {
            weightDialog as NumericPickerDialog
            weightDialog.setListener(weightListener)
        }
    }

    /**
     * Inflates one row_simple_list row with its title and subtitle set. The caller has to add it
     * to the parent, because inflate is called with attachToRoot set to false.
     */
    fun createItemView(parent: ViewGroup, title: String, subTitle: String): View {
        val inflater = parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.row_simple_list, parent, false)
        (view.findViewById<View>(R.id.text) as TextView).text = title
        val subTitleView = view.findViewById<View>(R.id.subtitle) as TextView
        subTitleView.text = subTitle
        subTitleView.visibility = View.VISIBLE
        return view
    }

    /**
     * The new Calendar starts at the current moment and only its date fields are replaced, so the
     * saved millis keep the current time of day.
     */
    val dateListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        sp.birthday = calendar.timeInMillis
        birthdayCalendar = calendar
        updateBirthdayView(calendar)
    }

    /**
     * Rounds the weight to two decimals, stores it, and shows it. For example, 72.456 × 100 =
     * 7245.6, which rounds to 7246 and gives 72.46.
     */
    fun updateWightView(weight: Float) {
        val w = round(weight)
        sp.weight = w
        weightView.findViewById<TextView>(R.id.subtitle).text = FormatUtil.fmt(w)
    }

    val weightListener = object : NumericPickerDialog.NumericPickerListener {
        override fun onNumericDone(number: Float, intentData: Bundle?, requestCode: Int) {
            updateWightView(number)
        }
    }

    private fun updateBirthdayView(calendar: Calendar) {
        (birthdayView.findViewById<View>(R.id.subtitle) as TextView).text = DateUtils.formatDateTime(requireContext(), calendar.timeInMillis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
    }

    // 1 - man
    // 2 - woman
    private fun updateGenderView(genderId: Int) {
        // The value is stored before the colours change. Any id other than 1 or 2 is stored but
        // leaves both backgrounds unchanged.
        sp.gender = genderId
        when (genderId) {
            1 -> {
                genderMan.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                genderWoman.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
            }
            2 -> {
                genderMan.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
                genderWoman.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            }
        }
    }

    /**
     * Math.round of a Float returns an Int, and dividing by 100f brings the result back to a Float
     * with two decimals.
     */
    private fun round(d: Float): Float {
        val s = 100f
        return Math.round(d * s) / s
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val res: Boolean
        val id = item.itemId
        // Every change is already saved, so done just closes the activity without writing
        // anything.
        res = if (id == R.id.mnuDone) {
            activity?.finish()
            true
        } else super.onOptionsItemSelected(item)
        return res
    }

    override fun onOpenScreenEvent() {
        // Reports this screen to analytics as "profile_edit".
        getAnalytics().track(OpenScreenEvent("profile_edit", this))
    }

}
