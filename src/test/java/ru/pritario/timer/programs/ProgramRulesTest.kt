/*
 * Checks program rules through ProgramServiceImpl, built on the program repository and provider.
 * It covers how stored progress maps to day states, how a program whose view is not open locks
 * days, how updateCatalogProgressByDate moves progress past rest days, and how a day in progress
 * marks finished workouts. Day states come from ProgramViewConverter applied to the service's
 * program and are flattened over weeks in order. A progress is built as
 * ProgramProgress(lastTrainingDay, currentDayIndex, …), as the date test reads back.
 */
package ru.pritario.timer.programs

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.data.datasource.ProgramProviderImpl
import ru.pritario.timer.di.module.RepositoryModule
import ru.pritario.timer.domain.programs.ProgramProgress
import ru.pritario.timer.domain.programs.ProgramServiceImpl
import ru.pritario.timer.infrastructure.coroutines.dispatchers.DefaultCoroutinesDispatcher
import ru.pritario.timer.presentation.ui.program.adapter.ProgramDayViewHolder
import ru.pritario.timer.presentation.ui.program.detail.ProgramViewConverter
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO.DayState.COMPLETE
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO.DayState.LOCKED
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO.DayState.PROGRESS
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO.DayState.TODO
import ru.pritario.timer.utils.findDatesOfDay

class ProgramRulesTest : AppTest() {

    /**
     * A new service on each access. Progress written by one is read by the next, so the tests rely
     * on the stored state, not on the object.
     */
    private val service
        get() = ProgramServiceImpl(
            RepositoryModule().provideProgramRepository(app), ProgramProviderImpl(app), DefaultCoroutinesDispatcher()
        )

    private fun view(programId: String) = ProgramViewConverter.convert().invoke(service.getProgram(programId))

    private fun states(programId: String) = view(programId).weeks.flatMap { it.days }.map { it.progress.state }

    @Test
    fun openProgramDaysFollowTheProgressUntilDone() {
        // At day index 2, days 0 and 1 are complete, day 2 is in progress, and the other four of
        // the seven are to do. Selection is the current day.
        service.applyProgress("beginner_start", ProgramProgress(0, 2, 0))
        assertEquals(listOf(COMPLETE, COMPLETE, PROGRESS, TODO, TODO, TODO, TODO), states("beginner_start"))
        assertEquals(2, view("beginner_start").selectedItem)

        // Index 7 is past the last of seven days, so every day is complete and selection stays on
        // the last day, 6.
        service.applyProgress("beginner_start", ProgramProgress(0, 7, 0))
        assertEquals(List(7) { COMPLETE }, states("beginner_start"))
        assertEquals(6, view("beginner_start").selectedItem)
    }

    @Test
    fun closedPaidProgramLocksEveryDayAfterTheFirstWhateverTheProgress() {
        // With no progress, only the first day is open, in progress.
        assertEquals(listOf(PROGRESS) + List(6) { LOCKED }, states("hiit_week"))

        service.applyProgress("hiit_week", ProgramProgress(0, 3, 0))
        assertFalse(view("hiit_week").isOpen)
        // Progress to day 3 completes just the first day. The other six stay locked and selection
        // stays at 0.
        assertEquals(listOf(COMPLETE) + List(6) { LOCKED }, states("hiit_week"))
        assertEquals(0, view("hiit_week").selectedItem)
    }

    @Test
    fun passedRestDaysAreSkippedOneDayEach() {
        val day = TimeUnit.DAYS.toMillis(1)
        // Day 4 trained three days ago (at noon); days 5 and 6 are rest days.
        val trained = findDatesOfDay(System.currentTimeMillis()).first - 3 * day + day / 2
        service.applyProgress("beginner_start", ProgramProgress(trained, 4, 0))

        // Two rest days have passed since the training, so the index moves from 4 to 6 and the
        // last training day moves forward two days, one per skipped rest day.
        service.updateCatalogProgressByDate()

        val progress = service.getCatalogProgram("beginner_start").progress
        assertEquals(6, progress.currentDayIndex)
        assertEquals(trained + 2 * day, progress.lastTrainingDay)
    }

    @Test
    fun restDayAfterTrainingTodayIsKept() {
        val now = System.currentTimeMillis()
        // Training today leaves no passed day to skip.
        service.applyProgress("beginner_start", ProgramProgress(now, 2, 0))

        service.updateCatalogProgressByDate()

        // Progress is unchanged, last training time included.
        assertEquals(ProgramProgress(now, 2, 0), service.getCatalogProgram("beginner_start").progress)
    }

    /** The workout names a two-workout day in progress shows with [doneTimers] workouts done. */
    private fun dayWorkoutNames(doneTimers: Int): List<String> {
        // The themed context lets the day row inflate with the app theme's attributes.
        val parent = FrameLayout(ContextThemeWrapper(app, R.style.AppTheme))
        val view = LayoutInflater.from(parent.context).inflate(ProgramDayViewHolder.layoutId, parent, false)
        val timers = listOf("Legs", "Arms").map {
            TimerDataModel(it, arrayListOf(IntervalDataModel(Exercise("Squats"), 30, "#4CAF50")))
        }
        // A day in progress with two workouts, doneTimers of which are done.
        val day = ProgramDayVO(0, "", timers, progress = ProgramDayVO.DayProgress(PROGRESS, doneTimers), programProgress = ProgramProgress())
        ProgramDayViewHolder(view, object : ProgramDayViewHolder.OnItemClickListener {
            override fun onDayTimerClick(item: ProgramDayVO, timerPosition: Int) = Unit
            override fun onDayTimerMenuClick(view: View, item: ProgramDayVO, timerPosition: Int) = Unit
            override fun onDayDoneClick(item: ProgramDayVO) = Unit
        }).bind(day, 0)
        // Reads each workout row's name in container order.
        return view.findViewById<ViewGroup>(R.id.interval_container).children
            .map { it.findViewById<TextView>(R.id.name).text.toString() }.toList()
    }

    @Test
    fun dayInProgressTicksOnlyTheWorkoutsAlreadyDone() {
        assertEquals(listOf("Legs", "Arms"), dayWorkoutNames(0))
        // Only the workouts already done get the tick before their name.
        assertEquals(listOf("✓ Legs", "Arms"), dayWorkoutNames(1))
    }
}
