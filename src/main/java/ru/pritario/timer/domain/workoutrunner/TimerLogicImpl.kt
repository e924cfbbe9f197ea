/*
 * Runs one workout timer: it counts ticks, plays sounds, records results and pushes progress to
 * every bound view. A TaskSecondsIncremented source drives it by calling back once per tick into
 * either a countdown before the start or the main per-second step. TimerHelper moves the shared
 * TimerPresenterState (child index, sub-index, seconds) through the workout, while
 * TimerResultModel collects time per interval, heart rate and route. The sequence is setTimer,
 * then onPlayDelay or onPlay, with onNext/onBack moving between intervals. The workout ends
 * through onFinish or when advancing throws IllegalStateException.
 */
package ru.pritario.timer.domain.workoutrunner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.sound.SoundListener
import ru.pritario.core.common.timer.helper.TimerHelper
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.core.common.timer.model.TimerPresenterState
import ru.pritario.core.common.timer.presenter.TaskSecondsIncremented
import ru.pritario.core.common.timer.presenter.TaskSecondsListener
import ru.pritario.core.common.utils.PlatformUtils
import ru.pritario.core.infrastructure.identifier.IdentifierGenerator
import ru.pritario.timer.domain.location.RouteTrackingService
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.infrastructure.exercise.isRest
import ru.pritario.timer.infrastructure.hrble.HRDevice
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandler
import ru.pritario.timer.utils.extension.intervalName

class TimerLogicImpl(
    private val secondsIncrementer: TaskSecondsIncremented,
    private val platformUtils: PlatformUtils,
    private val soundNotification: SoundListener,
    private val hrPresenter: HrBleHandler?,
    private val routeTrackingService: RouteTrackingService,
    private val workoutResultsService: WorkoutResultsService,
    private val lifeCycleDelegate: WorkoutRunnerLifecycleDelegate,
    private val onFinishTimerResult: (
        timerDataModel: TimerDataModel,
        result: TimerResultModel
    ) -> Unit,
) : TimerLogic {
    override var timerModel: TimerDataModel? = null

    /**
     * Views keyed by caller-chosen id; binding the same id again replaces the earlier view, and
     * every notification loops over all entries.
     */
    private var views: MutableMap<String, TimerView> = hashMapOf()
    /**
     * Single mutable position and counters shared by every method; reset() returns it to the start
     * of the workout.
     */
    private val state = TimerPresenterState()
    /**
     * Accumulates per-interval times during the run and is handed out complete in finish() before
     * being reset.
     */
    private var result = TimerResultModel()
    private var hrView: TimerHeartView = TimerHeartView()
    private val logger: Logger = LoggerFactory.create(this)

    init {
        // Registers the inner heart-rate view so device readings reach hrView.hrValue, which each
        // tick appends to state.hrList.
        hrPresenter?.addView(hrView)
    }

    override fun getActionState(): TimerActionState {
        return state.actionState
    }

    override fun bindView(id: String, timerView: TimerView) {
        views[id] = timerView
        // Sends a newly bound view a full snapshot of the current position and heart rate, so it
        // can attach mid-workout.
        notifyView(timerModel, state)
        hrView.update()
    }

    override fun unbindView(id: String) {
        views.remove(id)
    }

    override fun unbindAllView() {
        views.clear()
    }

    override fun setTimer(timer: TimerDataModel, programId: String) {
        // Setting an equal timer again does nothing, so progress survives re-binding; a different
        // timer restarts from the beginning.
        if (timer != timerModel) {
            timerModel = timer
            result.init(timer.name)
            result.programId = programId
            onStop()
            notifyView(timerModel, state)
        }
    }

    override fun onPlay() {
        // Stops any running ticker first so the delay listener, or a previous play listener, is
        // not left firing alongside the new one.
        secondsIncrementer.onStop()
        actionStateChanged(TimerActionState.PLAY)
        secondsIncrementer.setListener(object : TaskSecondsListener {
            override fun onIncrement() {
                timerIncrementer()
            }
        })
        secondsIncrementer.onStart()
        soundNotification.onChangeExBeep()
        val lifeCycleDelegate = lifeCycleDelegate
        // A nonzero second count means play is continuing a paused interval, so the delegate gets
        // onResume rather than onStart.
        if (state.sec > 0) {
            lifeCycleDelegate.onResume()
        } else {
            lifeCycleDelegate.onStart()
        }
    }

    override fun onStop() {
        secondsIncrementer.onStop()
        state.reset()
        result.reset()
        lifeCycleDelegate.onStop()
    }

    override fun onFinish() {
        // Records the time spent on the current interval before closing the result, so a manual
        // finish keeps the partial interval.
        val timerModel = this.timerModel!!
        updateResult(timerModel, state)
        finish()
    }

    private fun finish() {
        secondsIncrementer.onStop()
        // Fixes the totals and heart-rate samples now, because state.reset() two lines later
        // clears them.
        result.finish(
            totalSec = state.secTotal,
            hrValues = state.hrList,
            millis = platformUtils.currentTimerMillis(),
            route = routeTrackingService.getRouteTrack().route
        )
        result.id = IdentifierGenerator.generateId()
        state.reset()
        soundNotification.onFinishBeep()
        lifeCycleDelegate.onStop()
        // Saving, notifying views and the callback run in that order on the main dispatcher;
        // result.reset() comes last so all three see the filled result.
        GlobalScope.launch(Dispatchers.Main) {
            workoutResultsService.saveNewResult(result)
            views.forEach { (_, ts) ->
                ts.onFinish(result)
            }
            val timerModel = this@TimerLogicImpl.timerModel!!
            onFinishTimerResult.invoke(timerModel, result)
            result.reset()
        }
    }

    override fun onPause() {
        actionStateChanged(TimerActionState.PAUSE)
        secondsIncrementer.onStop()
        lifeCycleDelegate.onPause()
    }

    override fun onPlayDelay() {
        // Only when delaySec equals 10 does the countdown start; any other value resets the run
        // and redraws instead. In both cases the delegate receives onStart.
        if (state.delaySec != 10) {
            onStop()
            notifyView(timerModel, state)
        } else {
            secondsIncrementer.onStop()
            secondsIncrementer.setListener(object : TaskSecondsListener {
                override fun onIncrement() {
                    delayIncrementer()
                }
            })
            secondsIncrementer.onStart()
        }
        lifeCycleDelegate.onStart()
    }

    override fun onNext() {
        // The catch covers the whole block, so an IllegalStateException from any step here ends
        // the workout through finish().
        try {
            val timerModel = this.timerModel!!
            // The elapsed seconds are credited to the interval being left before nextState moves
            // the indices.
            updateResult(timerModel, state)
            val timerModel1 = this.timerModel!!
            TimerHelper.nextState(timerModel1, state)
            val timerModel2 = this.timerModel!!
            notifyView(timerModel2, state)
            val timerModel3 = this.timerModel!!
            TimerHelper.findChild(timerModel3, state)?.let {
                // A rest interval gets the rest beep and returns early, so exactly one of the two
                // sounds plays per move.
                if (it is IntervalDataModel && it.exercise?.isRest() == true) {
                    soundNotification.onRestBeep()
                    return
                }
            }
            soundNotification.onChangeExBeep()
        } catch (e: IllegalStateException) {
            finish()
        }
    }

    override fun onBack() {
        val timerModel = this.timerModel!!
        // Going back also credits the current interval's seconds before backState changes
        // position.
        updateResult(timerModel, state)
        val timerModel1 = this.timerModel!!
        TimerHelper.backState(timerModel1, state)
        val timerModel2 = this.timerModel!!
        notifyView(timerModel2, state)
    }

    private fun updateResult(timer: TimerDataModel, state: TimerPresenterState) {
        TimerHelper.findChild(timer, state)?.let { item ->
            val setItem = timer.items[state.childIndex]
            // Inside a set, the label is the set name and the current lap joined by an en dash,
            // for example "Circuit–2"; outside a set it is empty.
            val intervalSetName = if (setItem is SetDataModel) {
                "${setItem.name}–${TimerHelper.getCurrentLapInSet(setItem, state.subChildIndex)}"
            } else {
                ""
            }
            result.incrementItem(item, state.sec)
            result.addInterval(item, intervalSetName, state.sec)
            routeTrackingService.setIntervalName(item.intervalName())
        }
    }

    /**
     * Expands sets into a flat list with one copy of their items per lap, and a rest between laps
     * but not before the first. For example, laps=3 and rest=20 gives items, rest, items, rest,
     * items.
     */
    private fun updateFlatItems(): List<TimerChild> {
        return timerModel?.let {
            it.items.let {
                val temps = arrayListOf<TimerChild>()
                it.forEach { timerChild ->
                    if (timerChild is SetDataModel) {
                        for (i in 0 until timerChild.laps) {
                            if (i > 0 && timerChild.rest > 0) {
                                temps.add(TimerHelper.createRestInterval(timerChild.rest))
                            }
                            temps.addAll(timerChild.items)
                        }
                    } else {
                        temps.add(timerChild)
                    }
                }
                temps
            }
        } ?: listOf()
    }

    private fun timerIncrementer() {
        // Interval seconds and total seconds advance together, and one heart-rate sample is stored
        // per tick, whether or not a device is connected.
        state.sec++
        state.secTotal++
        state.hrList.add(hrView.hrValue)
        val child = TimerHelper.findChild(timerModel!!, state)
        // The exercise name is spoken on the first tick of each child; for a numeric child, the
        // first list entry's exercise is used.
        if (state.sec == 1) {
            soundNotification.onSayIntervalName(
                when (child) {
                    is IntervalDataModel -> child.exercise.name
                    else -> (child as NumericDataModel).list[0].exercise.name
                }
            )
        }
        val isInterval = child is IntervalDataModel
        val isNumeric = child is NumericDataModel
        if (isInterval) {
            child as IntervalDataModel
            // When an interval reaches its duration, onNext advances and redraws, and the return
            // skips this tick's remaining view updates.
            if (state.sec == child.duration) {
                onNext()
                return
            } else {
                // Beeps key off the remaining seconds; for example, duration 30 at sec 27 leaves 3
                // and plays onBeep3. Remaining 10 plays onBeep10.
                when (child.duration - state.sec) {
                    3 -> {
                        soundNotification.onBeep3()
                    }

                    2 -> {
                        soundNotification.onBeep2()
                    }

                    1 -> {
                        soundNotification.onBeep1()
                    }

                    10 -> {
                        soundNotification.onBeep10()
                    }
                }
            }
        }
        views.forEach { (_, ts) ->
            ts.onTotalTime(state.secTotal)
        }
        if (isInterval) {
            views.forEach { (_, ts) ->
                ts.onInterval(state.sec, child as IntervalDataModel)
            }
        } else if (isNumeric && state.sec == 0) {
            views.forEach { (_, ts) ->
                ts.onNumeric((child as NumericDataModel).list)
            }
        }

        views.forEach { (_, ts) ->
            ts.onCoordinatesUpdate(routeTrackingService.getRouteTrack())
        }
    }

    private fun delayIncrementer() {
        // Counts down once per tick; reaching 0 hands over to onPlay, which swaps in the main tick
        // listener. Other values update the views and beep at 10, 3, 2 and 1.
        state.delaySec--
        if (state.delaySec == 0) {
            onPlay()
        } else {
            views.forEach { (_, ts) ->
                ts.onDelaySec(state.delaySec)
            }
            when (state.delaySec) {
                3 -> {
                    soundNotification.onBeep3()
                }

                2 -> {
                    soundNotification.onBeep2()
                }

                1 -> {
                    soundNotification.onBeep1()
                }

                10 -> {
                    soundNotification.onBeep10()
                }
            }
        }
    }

    /**
     * Stores the new state before notifying, so getActionState and later snapshots agree with what
     * the views were told.
     */
    private fun actionStateChanged(actionState: TimerActionState) {
        state.actionState = actionState
        views.forEach { (_, ts) ->
            ts.onChangeState(actionState)
        }
    }

    private fun notifyView(timer: TimerDataModel?, state: TimerPresenterState) {
        // Before any timer is set there is nothing to draw, so views are left untouched.
        timer ?: return

        val child = TimerHelper.findChild(timer, state)
        val nextChild = TimerHelper.findNextChild(timer, state)

        views.forEach { (_, ts) ->
            logger.debug("onJournalUpdate: ${state.childIndex} ${state.subChildIndex}")
            // Gives the journal the intervals recorded so far, the upcoming children and the
            // current child.
            ts.onJournalUpdate(
                result.intervals,
                TimerHelper.findNextChildList(timerModel!!, state)!!,
                TimerHelper.findChild(timerModel!!, state)!!,
            )
        }

        views.forEach { (_, ts) ->
            ts.onChangeState(state.actionState)
            ts.onDelaySec(state.delaySec)
            ts.onTotalTime(state.secTotal)
            when (child) {
                is NumericDataModel -> {
                    ts.onNumeric(child.list)
                }

                is IntervalDataModel -> {
                    ts.onInterval(state.sec, child)
                }
            }

            // Set information depends on the top-level item at childIndex: a set reports its name,
            // current lap and lap count, and anything else clears the set display.
            val setDataModel = timer.items[state.childIndex]
            if (setDataModel is SetDataModel) {
                ts.onSet(
                    setDataModel.name,
                    TimerHelper.getCurrentLapInSet(setDataModel, state.subChildIndex),
                    setDataModel.laps
                )
            } else {
                ts.onSetEmpty()
            }

            // Views receive null when there is no next child; only numeric or interval children
            // are forwarded, and other child types send nothing.
            if (nextChild == null) {
                ts.onNextViewExercise(null)
            } else {
                if (nextChild is NumericDataModel) {
                    ts.onNextViewExercise(nextChild)
                } else if (nextChild is IntervalDataModel) {
                    ts.onNextViewExercise(nextChild)
                }
            }
        }
    }

    /**
     * Receives heart-rate readings and connection changes from the handler, keeps the last value
     * for per-tick sampling and relays it to all views.
     */
    inner class TimerHeartView : HeartRateView {
        private var heartRateWork: Boolean = false
        var hrValue: Int = 0

        override fun onUpdateHeartRate(heartRate: Int) {
            hrValue = heartRate
            views.forEach { (_, ts) ->
                ts.onUpdateHR(heartRate)
            }
        }

        override fun onHeartRateState(device: HRDevice?, state: Int) {
            // Only STATE_CONNECTED_D with a non-null device counts as working.
            heartRateWork = state == HrBleHandler.STATE_CONNECTED_D && device != null
            update()
        }

        fun update() {
            // While not connected the value is forced to 0, so samples and views show 0 rather
            // than a stale reading.
            if (!heartRateWork) hrValue = 0
            views.forEach { (_, ts) ->
                ts.onUpdateHR(hrValue)
            }
        }
    }
}
