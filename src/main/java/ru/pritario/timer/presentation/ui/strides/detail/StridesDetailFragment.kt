/*
 * Shows one strides record with its measures: a header with the lowest, highest and target values,
 * a chart, and a swipeable list of measures. Data flows one way. Taps on the add button, the value
 * and date pickers, swipes and menu items call the view model. The view model publishes a state
 * that renderState observes and uses to fill the header, list, empty view and chart. The list gets
 * a large top padding, so its rows start low on the screen, and scroll listeners tie the toolbar
 * fade, header parallax and background to the list's scroll position.
 */
package ru.pritario.timer.presentation.ui.strides.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.pritario.someadapter.ItemBinder
import com.github.pritario.someadapter.SomeAdapter
import com.github.pritario.someadapter.SomeDiffCallback
import com.github.pritario.someadapter.delegate.SwipeToDismissDelegate
import com.github.pritario.someadapter.withDelegate
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject
import org.slf4j.Logger
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.AppSettings
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.databinding.StridesDetailFragmentBinding
import ru.pritario.timer.databinding.StridesDetailMeasureHolderBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.viewmodel.vmFactory
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.android.view.gone
import ru.pritario.timer.infrastructure.android.view.invisible
import ru.pritario.timer.infrastructure.android.view.visible
import ru.pritario.timer.infrastructure.bundle.argument
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.components.dialog.MeasurePickerDialog
import ru.pritario.timer.presentation.ui.strides.detail.adapter.AnimationRangeScrollListener
import ru.pritario.timer.presentation.ui.strides.detail.adapter.MeasureHolder
import ru.pritario.timer.presentation.ui.strides.detail.adapter.ParallaxRecyclerScrollListener
import ru.pritario.timer.presentation.ui.strides.detail.adapter.RecyclerBackgroundScrollListener
import ru.pritario.timer.presentation.ui.strides.detail.adapter.RecyclerHeaderScrollListener
import ru.pritario.timer.presentation.ui.strides.detail.vo.MeasureVo
import ru.pritario.timer.presentation.ui.strides.formatter.MeasureFormatter
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.ViewUtils
import ru.pritario.timer.utils.showDataPicker
import ru.terrakok.cicerone.Router

class StridesDetailFragment :
    BaseFragment(R.layout.strides_detail_fragment, GeneralAnalytics.ScreenNames.STRIDES_DETAIL_NEW) {

    /**
     * Set by the injection in the init block; used to open the editor and to leave the screen
     * after a delete.
     */
    @Inject
    lateinit var router: Router

    companion object {
        /**
         * Stores the id under the "stridesId" key, which the argument delegate below reads back.
         */
        fun newInstance(stridesId: String): StridesDetailFragment {
            return StridesDetailFragment().apply {
                arguments = bundleOf("stridesId" to stridesId)
            }
        }
    }

    private val binding by FragmentViewBindingDelegate(StridesDetailFragmentBinding::class.java, this)

    internal val viewModel by viewModels<StridesDetailViewModel> { vmFactory() }

    override val backgroundColorId: Int = R.color.backgroundCard

    /**
     * Falls back to an empty string when the argument is absent.
     */
    private val stridesId: String? by argument("stridesId", "")

    override var optionsMenuId: Int = R.menu.strides_detail_menu

    private val logger: Logger = LoggerFactory.create(this)

    /**
     * Injection runs in the constructor, so router is set before any lifecycle callback can use
     * it.
     */
    init {
        TimerApplication.component.inject(this)
    }

    /**
     * Builds a list adapter with one binder for MeasureVo rows. Tapping a row's value opens
     * MeasurePickerDialog prefilled with that measure's value, and the result goes to
     * updateValueMeasure. Tapping its date opens the date picker, and the chosen date goes to
     * updateDateMeasure. Swiping a row away removes that measure through the view model.
     */
    private fun adapter(): SomeAdapter = SomeAdapter.Builder()
        .apply {
            addItem(
                ItemBinder(MeasureVo::class.java, SomeDiffCallback()) { parent ->
                    MeasureHolder(
                        StridesDetailMeasureHolderBinding
                            .inflate(LayoutInflater.from(parent.context), parent, false),
                        { measure ->
                            MeasurePickerDialog.newInstance(
                                measure.measureStrides.value,
                                measure.strides.measuresType,
                                MeasureFormatter().getTypeName(requireContext(), measure.strides.measuresType)
                            ) { value -> viewModel.updateValueMeasure(measure, value) }
                                .show(childFragmentManager, "")
                        },
                        { measure ->
                            dataPicker(measure.measureStrides.date) { date ->
                                viewModel.updateDateMeasure(measure, date)
                            }
                        }
                    )
                }
            )
        }
        .withDelegate(
            SwipeToDismissDelegate { result ->
                viewModel.removeMeasure(result.item as MeasureVo)
                with(binding.recycler) {
                    // Nudge the list so the scroll listeners refresh after the removal
                    postDelayed({
                        // Scrolling up one pixel and then down one pixel leaves the position
                        // unchanged, but it still delivers scroll events to every listener added
                        // in onViewCreated.
                        binding.recycler.scrollBy(0, -1)
                        binding.recycler.scrollBy(0, 1)
                    }, 300)
                }
            }
        )
        .build()

    /**
     * Created once per fragment; only its current year is read, to decide whether a header date
     * shows the year.
     */
    private val calendar = GregorianCalendar.getInstance()

    internal fun dataPicker(
        currentDate: Long,
        callback: (Long) -> Unit,
    ) = showDataPicker(requireContext(), currentDate, callback)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showHome()

        toolbar?.run {
            ViewCompat.setElevation(this, ViewUtils.dpToPx(14))
            // Mutating the drawable before its alpha is changed below keeps the fade from
            // affecting other views that share the same drawable state.
            background = background.mutate()
        }


        with(binding.recycler) {
            // The top padding is the window height minus 112dp, so rows start near the bottom of
            // the screen. For example, a 2000px window at density 2.75 gives 2000 − 308 = 1692px.
            // API 30 and later read the current window metrics; older versions read the default
            // display height.
            updatePadding(
                top = (if (Build.VERSION.SDK_INT >= 30) requireActivity().windowManager.currentWindowMetrics.bounds.height() else requireActivity().windowManager.defaultDisplay.height) - ViewUtils.dpToPx(112).toInt()
            )
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

            // A new adapter is built each time the view is created.
            adapter = adapter()

            addOnScrollListener(RecyclerBackgroundScrollListener(binding.recyclerBg))
            // The callback maps the animation value to the toolbar background's alpha, so 0.5
            // becomes 127 and 1.0 becomes fully opaque.
            addOnScrollListener(
                AnimationRangeScrollListener(
                    listOf(
                        AnimationRangeScrollListener.AnimationConfig(
                            toolbar!!,
                            0,
                            true,
                            ViewUtils.dpToPx(50).toInt()
                        ) { value ->
                            toolbar?.background?.alpha = (value * 255).toInt()
                        }
                    )
                )
            )
            addOnScrollListener(ParallaxRecyclerScrollListener(
                listOf(
                    ParallaxRecyclerScrollListener.ViewParallaxConfig(
                        binding.header,
                        3
                    )
                )
            ))

            addOnScrollListener(RecyclerHeaderScrollListener(binding.recyclerPadding))
            // While the padding area is visible, touches on it go to the header
            binding.recyclerPadding.setOnTouchListener { _, event ->
                if (binding.recyclerPadding.layoutParams.height != 0 && event != null) {
                    // Returning true marks the touch as consumed, so the list does not also handle
                    // it.
                    binding.header.dispatchTouchEvent(event)
                    true
                } else false
            }
        }

        // The view model is initialised before the state is observed; a null id is passed as an
        // empty string.
        viewModel.initState(stridesId.orEmpty())
        viewModel.state.observe(viewLifecycleOwner, ::renderState)

        binding.fab.onClick {
            // If no state has been published yet, the tap does nothing. Otherwise the picker
            // starts at 0, and the chosen value becomes a new measure.
            viewModel.state.value?.let { state ->
                MeasurePickerDialog.newInstance(
                    0f,
                    state.strides.measuresType,
                    MeasureFormatter().getTypeName(requireContext(), state.strides.measuresType)
                ) { value -> viewModel.addMeasure(value) }
                    .show(childFragmentManager, "")
            }
        }

        // The long press that adds debug measures is only wired up in debug builds.
        if (AppSettings.isDebug)
            binding.fab.setOnLongClickListener {
                viewModel.addDebugMeasures()
                true
            }

        binding.emptyView.setView(
            title = "Add first measure"
        )
    }

    /**
     * Called on each new state; it updates the title and header, hands the list to the adapter for
     * diffing, and switches between the empty view and the chart.
     */
    private fun renderState(state: StridesDetailViewModel.StridesDetailState) {
        setTitle(state.strides.name)
        setHeaderSubtitle(state.measures.map { it.measureStrides }, state.strides.measuresType, state.strides.destination)
        (binding.recycler.adapter as? SomeAdapter)?.submitList(state.measures)
        binding.emptyView.visibility = if (state.measures.isEmpty()) View.VISIBLE else View.GONE
        // The chart becomes invisible rather than gone, so it keeps its space while the empty view
        // is shown.
        if (state.measures.isEmpty()) binding.chartMeasures.invisible() else {
            binding.chartMeasures.renderStrides(state)
            binding.chartMeasures.visible()
        }
    }

    /**
     * Picks the measures with the highest and lowest value; when several share a value, the first
     * one in the list is used. With an empty list both are null, so the value and date fields show
     * "--". The target line always shows the destination value, and its date field is hidden.
     */
    private fun setHeaderSubtitle(
        measures: List<MeasureStrides>,
        type: MeasuresType,
        destination: Float,
    ) {
        val max = measures.maxByOrNull { it.value }
        val min = measures.minByOrNull { it.value }
        binding.min.value.text = "▼ ${min?.let { MeasureFormatter().format(it, type) } ?: "--"}"
        binding.min.date.text = min?.let {
            FormatUtil.dateFormatWithYearIfOld(it.date, calendar.get(Calendar.YEAR))
        } ?: "--"
        binding.max.value.text = "▲ ${max?.let { MeasureFormatter().format(it, type) } ?: "--"}"
        binding.max.date.text = max?.let {
            FormatUtil.dateFormatWithYearIfOld(it.date, calendar.get(Calendar.YEAR))
        } ?: "--"
        binding.destination.value.text =
            "\uD83C\uDFAF ${MeasureFormatter().format(destination, type)}"
        binding.destination.date.gone()
    }

    /**
     * Edit opens the editor for the same id. Delete asks the view model to delete the record and
     * then leaves the screen. Both return true; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> router.navigateTo(Screens.StridesEditorScreen(stridesId.orEmpty()))
            R.id.delete -> {
                viewModel.delete()
                router.exit()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
