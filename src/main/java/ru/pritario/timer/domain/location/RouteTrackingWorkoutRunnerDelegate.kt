package ru.pritario.timer.domain.location

import ru.pritario.timer.domain.workoutrunner.WorkoutRunnerLifecycleDelegate

/**
 * Passes the runner's start, pause, resume and stop to the route tracking service when that
 * service follows the runner's lifecycle; a service that only records does not.
 */
class RouteTrackingWorkoutRunnerDelegate(
    private val routeTrackingService: RouteTrackingService,
) : WorkoutRunnerLifecycleDelegate {

    private val tracker: WorkoutRunnerLifecycleDelegate?
        get() = routeTrackingService as? WorkoutRunnerLifecycleDelegate

    override fun onStart() {
        tracker?.onStart()
    }

    override fun onPause() {
        tracker?.onPause()
    }

    override fun onResume() {
        tracker?.onResume()
    }

    override fun onStop() {
        tracker?.onStop()
    }
}
