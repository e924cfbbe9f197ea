/*
 * The display calls a check-my-level screen receives: name, description, showing or hiding a
 * timer, a masked edit field and the last result.
 */
package ru.pritario.timer.presentation.ui.checkmylevel

import ru.pritario.core.common.model.TimerDataModel

interface CheckMyLevelView{
    fun showName(name: String)
    fun showDescription(description: String)
    fun showTimer(timerDataModel: TimerDataModel)
    fun hideTimer()
    fun showEditText(mask: String)
    fun showLastResult()
}
