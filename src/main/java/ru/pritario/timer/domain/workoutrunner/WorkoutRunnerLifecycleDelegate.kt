/*
 * Callbacks a workout runner fires as it starts, pauses, resumes and stops.
 */
package ru.pritario.timer.domain.workoutrunner

interface WorkoutRunnerLifecycleDelegate {

    fun onStart()

    fun onPause()

    fun onResume()

    fun onStop()

}
