/*
 * Shows a running workout as a screen that TimerLogic drives through the TimerView callbacks,
 * while the control buttons send commands back into TimerLogic. onStart stops any background
 * runner, gives TimerLogic the timer model and program id, and binds this view under VIEW_ID.
 * onStop unbinds it and then either starts WorkoutRunnerService in the background with the same
 * model or stops the service. isTimerFinish is set by onFinish and read by onStop to choose
 * between those two paths. Heart rate comes from HrBleHandler, which is reconnected on start to
 * the last stored device.
 */
package ru.pritario.timer.presentation.ui.timer

import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.RemoteConfig
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.databinding.TimerFragmentBinding
import ru.pritario.timer.domain.analytics.AnalyticsProvider
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.domain.dep.TimerModel
import ru.pritario.timer.domain.location.RouteTrack
import ru.pritario.timer.domain.workoutresults.TimerResultIntervalModel
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.domain.workoutrunner.TimerLogic
import ru.pritario.timer.domain.workoutrunner.TimerView
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.bundle.BundleExtractorDelegate
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.service.timer.frLogger
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService
import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandler
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.ble.BleScanActivity
import ru.pritario.timer.presentation.ui.common.setImageByName
import ru.pritario.timer.presentation.ui.timer.view.NumericAdapter
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.TempUtils
import ru.terrakok.cicerone.Router

class TimerFragment : BaseFragment(R.layout.timer_fragment), TimerView {

    companion object {

        private const val KEY_TIMER_MODEL = "timer_units"
        private const val KEY_PROGRAM_ID = "programId"
        private const val VIEW_ID = "timve_activity"

        /**
         * The built instance is a TimerPagerFragment, not this class; the model is stored in its
         * converted form and a null programId is stored as an empty string.
         */
        fun newInstance(timer: TimerDataModel, programId: String?): TimerPagerFragment {
            return TimerPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_TIMER_MODEL, TempUtils.timerConvertToOldModel(timer))
                    putString(KEY_PROGRAM_ID, programId ?: "")
                }
            }
        }

        /**
         * The given bundle must hold the same keys that the timer and programId delegates read.
         */
        fun newInstanceTimer(bundle: Bundle): TimerFragment {
            return TimerFragment().apply { arguments = bundle }
        }
    }

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var timerLogic: TimerLogic

    @Inject
    lateinit var sp: SPProvider

    @Inject
    lateinit var hrBleHandler: HrBleHandler

    init {
        // Injection runs in the constructor, so every @Inject field is set before onViewCreated or
        // onStart use it.
        TimerApplication.component.inject(this)
    }

    // Read from the arguments; fails if missing or of another type
    private val timer: TimerModel by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(KEY_TIMER_MODEL)
        if (value != null && value !is TimerModel) {
            throw ClassCastException("Property $KEY_TIMER_MODEL has different class type")
        }
        value as TimerModel
    }

    private val programId: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(KEY_PROGRAM_ID) ?: ""
        if (value !is String) {
            throw ClassCastException("Property $KEY_PROGRAM_ID has different class type")
        }
        value
    }

    /**
     * Stays false until onFinish; onStop reads it so a finished workout stops the service instead
     * of handing off to the background.
     */
    private var isTimerFinish = false

    private val binding by FragmentViewBindingDelegate(TimerFragmentBinding::class.java, this)

    /**
     * Always true: it shows intervalImage and is passed to NumericAdapter for the numeric rows.
     */
    private val showImages = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnPlay.setOnClickListener { timerLogic.onPlay() }
            btnPause.setOnClickListener { timerLogic.onPause() }
            btnStop.setOnClickListener { timerLogic.onFinish() }
            btnDelayPlay.setOnClickListener { timerLogic.onPlayDelay() }
            btnNext.setOnClickListener { timerLogic.onNext() }
            btnBack.setOnClickListener { timerLogic.onBack() }

            intervalImage.isVisible = showImages
            // The heart-rate field appears only when a last successful device is stored (non-empty
            // first element); onStart uses the same check before reconnecting.
            topPanel.heartRate.isVisible = sp.getLastSuccessHR().first.isNotEmpty()

            // Tapping the heart rate opens BleScanActivity to pick a device.
            topPanel.heartRate.onClick {
                startActivity(Intent(requireContext(), BleScanActivity::class.java))
            }
        }
    }

    override fun onDelaySec(sec: Int) {
        // Shows the countdown before the delayed start on the delay button.
        binding.btnDelayPlayTimer.text = sec.toString()
    }

    override fun onInterval(sec: Int, item: IntervalDataModel) = with(binding) {
        numericRecycler.isVisible = false
        // sec counts elapsed time in the interval, so the remaining time is shown: duration 30 and
        // sec 12 display timeFormat(18).
        intervalSec.text = FormatUtil.timeFormat(item.duration - sec)
        intervalName.text = item.exercise.name
        // Color.parseColor throws IllegalArgumentException if item.color is not a parseable color
        // string.
        intervalName.setTextColor(Color.parseColor(item.color))
        intervalImage.setImageByName(item.exercise.img)
        intervalSec.isVisible = true
    }

    override fun onSet(name: String, lap: Int, lapCount: Int) = with(binding) {
        topPanel.setIntervalName.text = name
        // Shown as "current/total", e.g. lap 2 of 5 gives "2/5".
        topPanel.setIntervalLap.text = "$lap/$lapCount"
    }

    override fun onSetEmpty() = with(binding) {
        topPanel.setIntervalName.text = "--"
        topPanel.setIntervalLap.text = "--/--"
    }

    /**
     * Counterpart of onInterval: shows the list and clears the single-interval name, image and
     * seconds. A new layout manager and adapter are built on every call from a mutable copy of
     * items.
     */
    override fun onNumeric(items: List<NumericChildDataModel>) = with(binding) {
        numericRecycler.isVisible = true
        numericRecycler.layoutManager = LinearLayoutManager(requireContext())
        numericRecycler.adapter = NumericAdapter(
            requireContext(), items.toMutableList(), showImages
        )

        intervalName.text = ""
        intervalImage.setImageDrawable(null)
        intervalSec.isVisible = false
    }

    override fun onTotalTime(sec: Int) {
        binding.topPanel.timerSecTotal.text = FormatUtil.timeFormat(sec)
    }

    /**
     * Every control is hidden first and only the set for the new state is shown again, so states
     * not listed leave all of them hidden.
     */
    override fun onChangeState(actionState: TimerActionState) = with(binding) {
        btnPlay.isVisible = false
        btnDelayView.isVisible = false
        btnPause.isVisible = false
        btnStop.isVisible = false
        btnBack.isVisible = false
        btnNext.isVisible = false
        // isInvisible keeps the view's layout space while hidden, unlike isVisible = false, so the
        // layout does not shift between states.
        nextInterval.isInvisible = true
        middleDivider.isInvisible = true

        when (actionState) {
            TimerActionState.PLAY -> {
                btnPause.isVisible = true
                btnBack.isVisible = true
                btnNext.isVisible = true
                nextInterval.isInvisible = false
                middleDivider.isInvisible = false
            }
            TimerActionState.PAUSE -> {
                btnPlay.isVisible = true
                btnStop.isVisible = true
            }
            TimerActionState.STOP -> {
                btnPlay.isVisible = true
                btnDelayView.isVisible = true
            }
            // WAIT_DONE shows the same controls as PLAY.
            TimerActionState.WAIT_DONE -> {
                btnPause.isVisible = true
                btnBack.isVisible = true
                btnNext.isVisible = true
                nextInterval.isInvisible = false
                middleDivider.isInvisible = false
            }
            else -> Unit
        }
    }

    /**
     * A numeric item shows its first child's count and name, plus " ..." when there are more
     * children: count 10, "Squats", 3 children gives "10× Squats ...". An empty list throws on
     * list[0]. Null or any other type shows the finish string in upper case.
     */
    override fun onNextViewExercise(timerChild: TimerChild?) {
        binding.nextInterval.text = when (timerChild) {
            is NumericDataModel -> {
                (timerChild.list[0] as NumericChildDataModel).let {
                    "${it.count}× ${it.exercise.name}${if (timerChild.list.size > 1) " ..." else ""}"
                }
            }
            is IntervalDataModel -> {
                timerChild.exercise.name
            }
            else -> getString(R.string.finish).uppercase()
        }
    }

    /**
     * No route drawing on this screen.
     */
    override fun onCoordinatesUpdate(routeTrack: RouteTrack) {}

    override fun onUpdateHR(hr: Int) {
        // The value is posted to the UI thread, so this callback can be invoked from any thread; 0
        // is shown as "--".
        requireActivity().runOnUiThread {
            binding.topPanel.heartRate.text = if (hr == 0) "--" else hr.toString()
        }
    }

    /**
     * The journal is not shown on this screen.
     */
    override fun onJournalUpdate(
        intervals: List<TimerResultIntervalModel>,
        next: List<TimerChild>,
        current: TimerChild
    ) {
    }

    override fun onFinish(result: TimerResultModel) {
        // Set before navigating so that the onStop that follows the screen replacement stops the
        // service rather than restarting it in the background.
        isTimerFinish = true
        binding.apply {
            // btnDelayView is not hidden here.
            btnPlay.isVisible = false
            btnStop.isVisible = false
            btnPause.isVisible = false
            btnBack.isVisible = false
            btnNext.isVisible = false
            nextInterval.isInvisible = true
            middleDivider.isInvisible = true
        }
        // Replaces this screen with the result screen for the saved result.
        router.replaceScreen(Screens.TimerResultScreen(result.id, true))
    }

    override fun onStart() {
        super.onStart()
        // The background runner is stopped before setTimer and bindView so that only this view
        // drives the timer while the fragment is visible.
        WorkoutRunnerService.stopBackground(requireContext())
        timerLogic.setTimer(TempUtils.timerConvertToNewModel(timer), programId)
        timerLogic.bindView(VIEW_ID, this)


        // Reconnects only from the disconnected state, to the stored device and its second value,
        // calling initialize before connect.
        if (hrBleHandler.connectionState == BluetoothGatt.STATE_DISCONNECTED) {
            val lastHeartInfo = sp.getLastSuccessHR()
            if (lastHeartInfo.first.isNotEmpty()) {
                hrBleHandler.initialize()
                hrBleHandler.connect(lastHeartInfo.first, lastHeartInfo.second)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // analytics
        AnalyticsProvider.provide().track(
            GeneralAnalytics.OpenScreenEvent(
                GeneralAnalytics.ScreenNames.WORKOUT_TIMER.event,
                listOf("programId" to programId)
            )
        )
    }

    override fun onStop() {
        // Unbinding comes first so TimerLogic stops calling into views that are about to be
        // detached.
        timerLogic.unbindView(VIEW_ID)

        // start service
        if (!isTimerFinish && binding.topPanel.timerSecTotal.text != FormatUtil.timeFormat(0)) {
            frLogger.trace("activityOnStop 1")
            WorkoutRunnerService.startBackground(requireContext(), timer)
        } else {
            frLogger.trace("activityOnStop 2")
            WorkoutRunnerService.stopService(requireContext())
        }

        super.onStop()
    }
}
