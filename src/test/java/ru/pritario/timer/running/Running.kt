/*
 * Helpers shared by the tests in this package. A workout builder gives each interval a fixed
 * colour. AppTest extensions return the results service and the runner's TimerLogic. PhoneDriver
 * shortcuts navigate to a screen and read a view's text.
 */
package ru.pritario.timer.running

import android.widget.TextView
import org.robolectric.Robolectric
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.AppTest
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.domain.workoutrunner.TimerLogic
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService
import ru.pritario.timer.presentation.ui.base.cicerone.SupportAppScreen
import ru.pritario.timer.presentation.ui.main.MainActivity

/** A workout of plain intervals, each given as name to seconds. */
fun workout(vararg intervals: Pair<String, Int>) = TimerDataModel(
    name = "Short",
    items = intervals.map { (name, sec) -> IntervalDataModel(Exercise(name), sec, "#4CAF50") }
)

/**
 * Each read asks the component again for the service.
 */
val AppTest.results: WorkoutResultsService
    get() = component.viewModelsFactoryProvider().workoutResultsService

/** The graph's runner, as the service receives it. */
val AppTest.runner: TimerLogic
    get() = Robolectric.buildService(WorkoutRunnerService::class.java).get().timerLogic

/**
 * Navigates through MainActivity's router, so the driver's activity must be a MainActivity.
 * settle() runs before return so the screen is up.
 */
fun PhoneDriver.open(screen: SupportAppScreen) {
    (activity as MainActivity).router.navigateTo(screen)
    settle()
}

/**
 * Fails with an exception if the view is missing or is not a TextView.
 */
fun PhoneDriver.text(id: String): String = (find(id) as TextView).text.toString()

