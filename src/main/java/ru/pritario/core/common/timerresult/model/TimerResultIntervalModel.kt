/*
 * One recorded interval: its name, parent lap name and duration.
 */
package ru.pritario.core.common.timerresult.model

data class TimerResultIntervalModel(
    val name: String,
    val parentName: String,
    var duration: Int
)
