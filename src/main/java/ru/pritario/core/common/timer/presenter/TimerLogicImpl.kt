/*
 * Drives a workout timer: a once-per-second tick from TaskSecondsIncremented advances
 * TimerPresenterState, and every change is pushed to all bound TimerViews, sound cues and the
 * lifecycle callback. onPlayDelay runs a countdown whose last tick calls onPlay, which swaps the
 * tick listener to timerIncrementer. Interval ends and onNext move through the timer's items via
 * TimerHelper, and each step's seconds go into TimerResultModel through updateResult. When
 * TimerHelper throws IllegalStateException on a step, or onFinish is called, finish closes the
 * result and hands it to onFinishTimerResult. Heart-rate readings arrive through the inner
 * TimerHeartView and are sampled once per tick.
 */
package ru.pritario.core.common.timer.presenter

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.sound.SoundListener
import ru.pritario.core.common.timer.helper.TimerHelper
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.core.common.timer.model.TimerPresenterState
import ru.pritario.core.common.timer.view.HeartRateView
import ru.pritario.core.common.timer.view.TimerView
import ru.pritario.core.common.timerresult.model.TimerResultModel
import ru.pritario.core.common.utils.PlatformUtils
import ru.pritario.core.infrastructure.identifier.IdentifierGenerator

open class TimerLogicImpl(
        private val exerciseIsRest: (timerChild: TimerChild) -> Boolean,
        private val secondsIncrementer: TaskSecondsIncremented,
        private val platformUtils: PlatformUtils,
        private val soundNotification: SoundListener,
        hrPresenter: HRPresenter?,
        val callback: TimerPresenterLifecycle?,
        val onFinishTimerResult: (TimerResultModel) -> Unit
) : TimerLogic {

    /**
     * Keyed by a caller-chosen id, so binding again under the same id replaces the view; HashMap
     * gives no fixed order in which views are notified.
     */
    private var views: MutableMap<String, TimerView> = HashMap()

    /**
     * Single mutable state shared by both tick listeners, the navigation methods and notifyView;
     * onStop and finish reset it.
     */
    private val state = TimerPresenterState()
    /**
     * Declared before the init block so it is already built when init registers it with
     * hrPresenter, since property initializers and init blocks run in source order.
     */
    private val hrView = TimerHeartView()
    /**
     * Accumulates per-step seconds across a run; reset by onStop and closed by finish.
     */
    private val result = TimerResultModel()

    override var timerModel: TimerDataModel? = null

    override fun getActionState() = state.actionState

    override fun bindView(id: String, timerView: TimerView) {
        views[id] = timerView
        // Pushes the full current state and the latest heart rate to the newly bound view so it
        // does not wait for the next tick.
        notifyView(timerModel, state)
        hrView.update()
    }

    override fun unbindView(id: String) {
        views.remove(id)
    }

    override fun unbindAllView() {

    }

    init {
        hrPresenter?.addView(hrView)
    }

    override fun setTimer(timer: TimerDataModel) {
        // Only a timer that is not equal to the current one resets the run, so setting the same
        // one again keeps progress.
        if (timer != timerModel) {
            timerModel = timer
            result.init(timer.name)
            // Stops ticking and resets state and result, then redraws the views from the start of
            // the new timer.
            onStop()
            notifyView(timerModel, state)
        }
    }

    override fun onPlay() {
        // Halts any running ticks, such as the countdown, before the listener is swapped to
        // timerIncrementer and ticking restarts.
        secondsIncrementer.onStop()
        actionStateChanged(TimerActionState.PLAY)

        secondsIncrementer.setListener(object : TaskSecondsListener {
            override fun onIncrement() {
                timerIncrementer()
            }
        })

        secondsIncrementer.onStart()
        soundNotification.onChangeExBeep()
        callback?.onStart()
    }

    override fun onStop() {
        secondsIncrementer.onStop()
        state.reset()
        result.reset()
        callback?.onStop()
    }

    override fun onFinish() {
        // Requires a timer to be set; records the current step's seconds before the result is
        // closed.
        updateResult(timerModel!!, state)
        finish()
    }

    private fun finish() {
        secondsIncrementer.onStop()

        // Closes the result with total seconds, one heart-rate sample per tick and the current
        // time, then gives it a new id before any view or onFinishTimerResult sees it.
        result.finish(state.secTotal, state.hrList, platformUtils.currentTimerMillis())
        result.setId(IdentifierGenerator.generateId())
        views.forEach {
            it.value.onFinish(result)
        }
        onFinishTimerResult.invoke(result)
        // Reset only after the result has been delivered, because finish reads secTotal and hrList
        // from state.
        state.reset()
        soundNotification.onFinishBeep()
        callback?.onStop()
    }

    override fun onPause() {
        // Views learn of the pause before ticking stops; sec and secTotal are kept, so a later
        // onPlay resumes from them.
        actionStateChanged(TimerActionState.PAUSE)
        secondsIncrementer.onStop()
    }

    override fun onPlayDelay() {
        // A countdown starts only when delaySec is 10; any other value, for example once the
        // countdown has begun, stops and resets the run and redraws the views instead.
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
        // Called on both paths, so when the run is reset the callback sees onStop followed by
        // onStart.
        callback?.onStart()
    }

    override fun onNext() {
        try {
            // The current step's seconds are recorded before TimerHelper.nextState moves to the
            // next one.
            updateResult(timerModel!!, state)
            TimerHelper.nextState(timerModel!!, state)
            notifyView(timerModel, state)
            val child = TimerHelper.findChild(timerModel!!, state)

            // The beep is picked from the step just entered: a rest step gets the rest beep,
            // anything else, including no step, gets the exercise-change beep.
            when (child != null && exerciseIsRest(child)) {
                true -> soundNotification.onRestBeep()
                false -> soundNotification.onChangeExBeep()
            }
        } catch (ex: IllegalStateException) {
            finish()
        }

    }

    override fun onBack() {
        // Going back also records the seconds spent in the step being left.
        updateResult(timerModel!!, state)
        TimerHelper.backState(timerModel!!, state)
        notifyView(timerModel, state)
    }

    private fun updateResult(timer: TimerDataModel, state: TimerPresenterState) {
        // No current step means nothing to record.
        val child = TimerHelper.findChild(timer, state) ?: return
        var setName = ""
        val set = timer.items[state.childIndex]
        if (set is SetDataModel) {
            // The interval label is the set name, an en dash and the current lap; steps outside a
            // set get an empty label.
            setName = set.name + "–" + TimerHelper.getCurrentLapInSet(set, state.subChildIndex)
        }
        result.incrementItem(child, state.sec)
        result.addInterval(child, setName, state.sec)
    }

    private fun timerIncrementer() {

        // Each tick adds one second to the step and to the run and stores one heart-rate sample,
        // so hrList gets one entry per second of secTotal.
        state.sec++
        state.secTotal++
        state.hrList.add(hrView.hrValue)
        val child = TimerHelper.findChild(timerModel!!, state)

        // On the first second of a step its exercise name is announced; any step that is not an
        // interval must be a NumericDataModel with at least one entry, or the cast or index fails.
        if (state.sec == 1) {
            val nameExercise = when (child) {
                is IntervalDataModel -> child.exercise.name
                else -> {
                    val childNumeric = (child as NumericDataModel)
                    childNumeric.list[0].exercise.name
                }
            }
            soundNotification.onSayIntervalName(nameExercise)
        }

        if (child is IntervalDataModel) {
            // Example: with duration 30, the 10-second beep fires at sec 20, beeps 3, 2 and 1 at
            // sec 27 to 29, and at sec 30 onNext moves on; the return skips the view updates below
            // because onNext has already redrawn the views.
            if (state.sec == child.duration) {
                onNext()
                return
            }

            when (child.duration - state.sec) {
                10 -> soundNotification.onBeep10()
                3 -> soundNotification.onBeep3()
                2 -> soundNotification.onBeep2()
                1 -> soundNotification.onBeep1()
            }

        }

        views.forEach {
            it.value.onTotalTime(state.secTotal)
        }

        if (child is IntervalDataModel) {
            views.forEach {
                it.value.onInterval(state.sec, child)
            }
        } else if (child is NumericDataModel && state.sec == 0) {
            views.forEach {
                it.value.onNumeric(child.list)
            }
        }
    }

    private fun delayIncrementer() {

        // Counts down one per tick; reaching 0 hands over to onPlay, which replaces this listener
        // with timerIncrementer.
        state.delaySec--
        if (state.delaySec == 0) {
            onPlay()
        } else {
            views.forEach {
                it.value.onDelaySec(state.delaySec)
            }

            when (state.delaySec) {
                10 -> soundNotification.onBeep10()
                3 -> soundNotification.onBeep3()
                2 -> soundNotification.onBeep2()
                1 -> soundNotification.onBeep1()
            }
        }
    }

    private fun actionStateChanged(actionState: TimerActionState) {
        state.actionState = actionState
        views.forEach {
            it.value.onChangeState(actionState)
        }
    }

    private fun notifyView(timer: TimerDataModel?, state: TimerPresenterState) {
        // Nothing to show until setTimer has run.
        timer ?: return
        val child = TimerHelper.findChild(timer, state)
        val nextChild = TimerHelper.findNextChild(timer, state)
        views.forEach {
            it.value.onChangeState(state.actionState)
            it.value.onDelaySec(state.delaySec)
            it.value.onTotalTime(state.secTotal)

            if (child is NumericDataModel) {
                it.value.onNumeric(child.list)
            } else if (child is IntervalDataModel) {
                it.value.onInterval(state.sec, child)
            }

            // Set info comes from the top-level item at childIndex, and the lap from subChildIndex
            // within it.
            if (timer.items[state.childIndex] is SetDataModel) {
                val set = timer.items[state.childIndex] as SetDataModel?
                it.value.onSet(set!!.name, TimerHelper.getCurrentLapInSet(set, state.subChildIndex), set.laps)
            } else {
                it.value.onSetEmpty()
            }

            // With no next step, views get null and the rest of this view's update is skipped;
            // only numeric or interval next steps are passed on.
            nextChild ?: run {
                it.value.onNextViewExercise(null)
                return@forEach
            }
            when (nextChild) {
                is NumericDataModel -> it.value.onNextViewExercise(nextChild)
                is IntervalDataModel -> it.value.onNextViewExercise(nextChild)
            }
        }
    }

    /**
     * Registered with hrPresenter in init; holds the latest reading, which timerIncrementer
     * samples each tick.
     */
    inner class TimerHeartView : HeartRateView {
        private var heartRateWork: Boolean = false
        var hrValue: Int = 0

        override fun onUpdateHeartRate(heartRate: Int) {
            hrValue = heartRate
            views.forEach {
                it.value.onUpdateHR(heartRate)
            }
        }

        override fun onHeartRateState(device: HRDevice?, state: Int) {
            // Readings count only while the presenter reports STATE_CONNECTED_D with a device; any
            // other state makes update zero hrValue.
            heartRateWork = state == HRPresenter.STATE_CONNECTED_D && device != null
            update()
        }

        fun update() {
            // When heart rate is not working, views and later samples see 0 instead of a stale
            // reading.
            if (!heartRateWork) {
                hrValue = 0
            }
            views.forEach {
                it.value.onUpdateHR(hrValue)
            }
        }
    }

    /**
     * Told when runs start and stop: onPlay and onPlayDelay call onStart, while onStop and finish
     * call onStop.
     */
    interface TimerPresenterLifecycle {
        fun onStart()
        fun onStop()
    }

}
