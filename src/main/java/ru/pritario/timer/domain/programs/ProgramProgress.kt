/*
 * A mutable progress record holding the last training day, the current day index and the count of
 * finished timers, all zero by default.
 */
package ru.pritario.timer.domain.programs

data class ProgramProgress(
    var lastTrainingDay: Long = 0,
    var currentDayIndex: Int = 0,
    var doneTimers: Int = 0
) {
    companion object {
        /**
         * Has the same values as the no-argument constructor.
         */
        val DEFAULT = ProgramProgress(
            lastTrainingDay = 0,
            currentDayIndex = 0,
            doneTimers = 0
        )
    }
}
