/*
 * Fans runner lifecycle events out to delegates: start and pause run in list order, resume and
 * stop in reverse.
 */
package ru.pritario.timer.domain.workoutrunner

open class WorkoutRunnerCompositeLifecycleDelegate(private val delegates: List<WorkoutRunnerLifecycleDelegate>) :
    WorkoutRunnerLifecycleDelegate {

    override fun onStart() {
        delegates.forEach { it.onStart() }
    }

    override fun onPause() {
        delegates.forEach { it.onPause() }
    }

    override fun onResume() {
        delegates.asReversed().forEach { it.onResume() }
    }

    override fun onStop() {
        delegates.asReversed().forEach { it.onStop() }
    }

    companion object {

        /**
         * Holds a set, so adding an equal delegate twice has no effect, and the order of first
         * addition is kept.
         */
        open class Builder(private var delegates: Set<WorkoutRunnerLifecycleDelegate> = emptySet()) {
            fun addDelegate(delegate: WorkoutRunnerLifecycleDelegate) =
                also { delegates = delegates.plus(delegate) }

            fun build() = WorkoutRunnerCompositeLifecycleDelegate(delegates = delegates.toList())
        }
    }
}
