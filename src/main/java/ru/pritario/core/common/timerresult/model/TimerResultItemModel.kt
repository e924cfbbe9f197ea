/*
 * Per-exercise totals: its summed count and its summed interval duration.
 */
package ru.pritario.core.common.timerresult.model

data class TimerResultItemModel(
    val name: String,
    var count: Int,
    var duration: Int
)
