/*
 * Shows a running workout timer whose logic lives in a presenter held by WorkoutRunnerService, not
 * in the activity. onStart binds the service, and its connection callback hands the TimerModel
 * from the intent to the presenter and the notification manager, then registers this activity as a
 * view under VIEW_ID. The presenter then pushes interval, numeric, set, total-time, state and
 * heart-rate updates into the TimerView callbacks, which only set widget text and visibility.
 * onStop reverses the binding and may show a foreground notification. onFinish opens the result
 * screen and closes this one.
 */
package ru.pritario.timer.presentation.ui.timer

import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.core.common.timer.model.TimerActionState.PAUSE
import ru.pritario.core.common.timer.model.TimerActionState.PLAY
import ru.pritario.core.common.timer.model.TimerActionState.STOP
import ru.pritario.core.common.timer.model.TimerActionState.WAIT_DONE
import ru.pritario.core.common.timer.presenter.TimerLogic
import ru.pritario.core.common.timer.view.TimerView
import ru.pritario.core.common.timerresult.model.TimerResultModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.RemoteConfig
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.analytics.AnalyticsProvider
import ru.pritario.timer.domain.analytics.event.OpenScreenEvent
import ru.pritario.timer.domain.dep.TimerModel
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService
import ru.pritario.timer.presentation.ui.base.BaseActivity
import ru.pritario.timer.presentation.ui.ble.BleScanActivity
import ru.pritario.timer.presentation.ui.common.setImageByName
import ru.pritario.timer.presentation.ui.timer.view.NumericAdapter
import ru.pritario.timer.presentation.ui.timer.view.TimerViewNotification
import ru.pritario.timer.presentation.ui.timerresult.TimerResultActivity
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.TempUtils

class TimerActivity : BaseActivity(), TimerView {

    companion object {
        /**
         * Extra key for the parcelable TimerModel; onCreate and onStart both read it with !!, so
         * launching without intent() throws.
         */
        const val KEY_TIMER_MODEL = "timer_units"
        /**
         * Name under which this activity registers with the presenter; onStart binds and onStop
         * unbinds with the same value.
         */
        const val VIEW_ID = "timve_activity"
        fun intent(context: Context, model: TimerModel): Intent {
            return Intent(context, TimerActivity::class.java).putExtra(KEY_TIMER_MODEL, model)
        }
    }

    /**
     * Injection runs in init, before onCreate, so sp is ready when onCreate reads
     * sp.lastSuccessHR.
     */
    init {
        TimerApplication.component.inject(this)
    }

    /**
     * Assigned only inside the service connection callback in onStart.
     */
    private lateinit var notificationManager: WorkoutRunnerService.NotificationManager
    private var notificationView: TimerViewNotification? = null
    private lateinit var serviceConnection: ServiceConnection
    /**
     * Stays null until the service connects; the click handlers use ?. so taps before that do
     * nothing.
     */
    private var timerLogic: TimerLogic? = null

    private val btnPause: View by bindView(R.id.btn_pause)
    private val btnPlay: View by bindView(R.id.btn_play)
    private val btnStop: View by bindView(R.id.btn_stop)
    private val btnBack: View by bindView(R.id.btn_back)
    private val btnNext: View by bindView(R.id.btn_next)
    private val btnDelayPlay: View by bindView(R.id.btn_delay_play)
    private val delayTimerPlayView: TextView by bindView(R.id.btn_delay_play_timer)
    private val delayTimerView: View by bindView(R.id.btn_delay_view)
    private val timerSecTotal: TextView by bindView(R.id.timer_sec_total)
    private val intervalSecView: TextView by bindView(R.id.interval_sec)
    private val heartRateView: TextView by bindView(R.id.heart_rate)
    private val intervalName: TextView by bindView(R.id.interval_name)
    private val intervalImage: ImageView by bindView(R.id.interval_image)
    private val setIntervalName: TextView by bindView(R.id.set_interval_name)
    private val setIntervalLap: TextView by bindView(R.id.set_interval_lap)
    private val nextInterval: TextView by bindView(R.id.next_interval)
    private val middleDivider: View by bindView(R.id.middle_divider)
    private val numericReycler: RecyclerView by bindView(R.id.numericRecycler)

    @Inject lateinit var sp: SPProvider
    @Inject lateinit var remoteConfig: RemoteConfig

    /**
     * Set by onFinish so that onStop skips the foreground notification once the workout is over.
     */
    private var isTimerFinish = false
    /**
     * Passed to every NumericAdapter; onCreate sets it true before onStart binds the presenter, so
     * numeric callbacks see true.
     */
    var showImages = false

    override fun onDelaySec(sec: Int) {
        delayTimerPlayView.text = sec.toString()
    }

    override fun onInterval(sec: Int, item: IntervalDataModel) {
        numericReycler.visibility = GONE
        // Shows item.duration minus sec; for example, duration 60 and sec 15 display
        // FormatUtil.timeFormat(45).
        intervalSecView.text = FormatUtil.timeFormat(item.duration - sec)
        intervalName.text = item.exercise.name
        // Color.parseColor throws IllegalArgumentException if item.color is not a parseable color
        // string.
        intervalName.setTextColor(Color.parseColor(item.color))
        intervalImage.setImageByName(item.exercise.img)
        intervalSecView.visibility = VISIBLE
    }

    override fun onSet(name: String, lap: Int, lapCount: Int) {
        setIntervalName.text = name
        setIntervalLap.text = "$lap/$lapCount"
    }

    override fun onSetEmpty() {
        setIntervalName.text = "--"
        setIntervalLap.text = "--/--"
    }

    /**
     * A numeric step replaces the interval display: the list becomes visible and the interval
     * name, image and countdown are cleared.
     */
    override fun onNumeric(items: List<NumericChildDataModel>) {
        numericReycler.visibility = VISIBLE
        // Each call builds a new layout manager and adapter; the adapter receives a mutable copy
        // of items.
        numericReycler.layoutManager = LinearLayoutManager(this)
        numericReycler.adapter = NumericAdapter(this, items.toMutableList(), showImages)

        intervalName.text = ""
        intervalImage.setImageDrawable(null)
        intervalSecView.visibility = GONE
    }

    override fun onTotalTime(sec: Int) {
        timerSecTotal.text = FormatUtil.timeFormat(sec)
    }

    /**
     * Every control is hidden first, then only the ones for the new state are shown. STOP shows
     * play and the delayed-start view, WAIT_DONE and PLAY show the same running controls, PAUSE
     * shows play and stop, and any other state leaves all of them hidden.
     */
    override fun onChangeState(actionState: TimerActionState) {
        with(actionState) {
            btnPlay.visibility = GONE
            delayTimerView.visibility = GONE
            btnPause.visibility = GONE
            btnStop.visibility = GONE
            btnBack.visibility = GONE
            btnNext.visibility = GONE
            nextInterval.visibility = INVISIBLE
            middleDivider.visibility = INVISIBLE
            when (actionState) {
                STOP -> {
                    btnPlay.visibility = VISIBLE
                    delayTimerView.visibility = VISIBLE
                }
                WAIT_DONE -> {
                    btnPause.visibility = VISIBLE

                    btnBack.visibility = VISIBLE
                    btnNext.visibility = VISIBLE
                    nextInterval.visibility = VISIBLE
                    middleDivider.visibility = VISIBLE
                }
                PLAY -> {
                    btnPause.visibility = VISIBLE

                    btnBack.visibility = VISIBLE
                    btnNext.visibility = VISIBLE
                    nextInterval.visibility = VISIBLE
                    middleDivider.visibility = VISIBLE
                }
                PAUSE -> {
                    btnPlay.visibility = VISIBLE
                    btnStop.visibility = VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * The next-step preview for numeric steps uses the first entry and appends " ..." when there
     * are more. A list of three whose first entry has count 10 and name X gives "10× X ...". Null
     * or any other child type shows the uppercase finish string.
     */
    override fun onNextViewExercise(timerChild: TimerChild?) {
        nextInterval.text = when(timerChild) {
            is NumericDataModel -> {
                val item = timerChild.list[0]
                "${item.count}× ${item.exercise.name}" + if (timerChild.list.size > 1)  " ..." else ""
            }
            is IntervalDataModel -> timerChild.exercise.name
            else -> getString(R.string.finish).toUpperCase()
        }
    }

    override fun onUpdateHR(hr: Int) {
        // The text is set through runOnUiThread, so the TextView is updated on the main thread
        // whichever thread calls this; 0 shows "--".
        runOnUiThread {
            heartRateView.text = if (hr == 0) "--" else hr.toString()
        }
    }

    /**
     * The controls are hidden, the result screen opens with result.id, and finish() removes this
     * activity so back does not return to it.
     */
    override fun onFinish(result: TimerResultModel) {
        isTimerFinish = true
        btnPlay.visibility = GONE
        btnStop.visibility = GONE
        btnPause.visibility = GONE

        btnBack.visibility = GONE
        btnNext.visibility = GONE
        nextInterval.visibility = INVISIBLE
        middleDivider.visibility = INVISIBLE

        startActivity(TimerResultActivity.newIntent(this, result.id, true))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_timer)
        window.setBackgroundDrawableResource(R.color.background_content)
        btnPlay.setOnClickListener {
            timerLogic?.onPlay()
        }
        btnPause.setOnClickListener {
            timerLogic?.onPause()
        }
        btnStop.setOnClickListener {
            timerLogic?.onFinish()
        }
        btnDelayPlay.setOnClickListener {
            timerLogic?.onPlayDelay()
        }
        btnNext.setOnClickListener {
            timerLogic?.onNext()
        }
        btnBack.setOnClickListener {
            timerLogic?.onBack()
        }

        showImages = true
        intervalImage.visibility = if (showImages) VISIBLE else GONE
        // The heart-rate label is shown only on API 18 and above, where Bluetooth LE exists, and
        // only when a previously connected device name is stored.
        if (Build.VERSION.SDK_INT >= 18 && sp.lastSuccessHR.first.isNullOrEmpty().not()) {
            heartRateView.visibility = VISIBLE
        } else {
            heartRateView.visibility = GONE
        }
        // Tapping the heart-rate label opens BleScanActivity.
        heartRateView.setOnClickListener {
            startActivity(Intent(this, BleScanActivity::class.java))
        }

        // The model is read again in onStart; here it only builds notificationView.
        val timerModel = intent.extras?.getParcelable<TimerModel>(KEY_TIMER_MODEL)!!
        notificationView = TimerViewNotification(this, timerModel)
    }

    override fun onResume() {
        super.onResume()
        // The screen-open event is tracked on every resume, not once per creation.
        AnalyticsProvider.provide().track(OpenScreenEvent("workout_timer", this))
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE on this intent creates the service if it is not running; a new
        // ServiceConnection is made on each onStart.
        val intent = WorkoutRunnerService.startIntent(this)
        serviceConnection = WorkoutRunnerService.getServiceConnection { binder ->

            timerLogic = binder.timerPresenter
            val timerModel = this@TimerActivity.intent.extras?.getParcelable<TimerModel>(KEY_TIMER_MODEL)!!
            notificationManager = binder.notificationManager
            notificationManager.init(timerModel)
            val model = TempUtils.timerConvertToNewModel(timerModel)
            timerLogic?.setTimer(model)
            timerLogic?.bindView(VIEW_ID, this)
            timerLogic?.unbindView("notification")

            notificationManager.hideForegroundNotification()
            // When the heart-rate presenter is disconnected and a last device name is stored, it
            // is initialized and reconnected to that stored name and path.
            if (binder.hrPresenter.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                val (lastHrName, lastHrPath) = sp.lastSuccessHR
                if (lastHrName.isNotEmpty()) {
                    binder.hrPresenter.initialize()
                    binder.hrPresenter.connect(lastHrName, lastHrPath)
                }
            }
        }
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        // The view is unbound first so the presenter stops pushing updates into a stopped
        // activity.
        timerLogic?.unbindView(VIEW_ID)
        // The notification appears only if the workout has not finished and the displayed total
        // differs from the zero-formatted time. The check compares the TextView text, so a total
        // still showing FormatUtil.timeFormat(0) gets no notification.
        if (!isTimerFinish && timerSecTotal.text != FormatUtil.timeFormat(0)) {
            notificationManager.showForegroundNotification()
        }
        // Unbinds the connection created in this cycle's onStart.
        unbindService(serviceConnection)
        super.onStop()
    }
}
