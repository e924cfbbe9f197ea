/*
 * Declares the callbacks that external routing uses to open the timer, workout, program or backup
 * screen, or to report a workout result.
 */
package ru.pritario.timer.presentation.ui.main

import ru.pritario.timer.domain.dep.TimerModel

interface ActionController {
    fun onTimerScreenOpen(timer: TimerModel)
    fun onWorkoutScreenOpen(timerUrl: String)
    fun onProgramScreenOpen(programId: String)
    fun onBackupScreenOpen(importUri: String)
    fun onWorkoutResult(id: String, isNew: Boolean)
}
