/*
 * One logged interval: its name, the lap it belongs to, and a mutable duration.
 */
package ru.pritario.timer.domain.workoutresults

data class TimerResultIntervalModel(val name: String, val parentName: String, var duration: Int)
