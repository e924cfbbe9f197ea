/*
 * Holds an integer icon plus name and value strings.
 */
package ru.pritario.timer.presentation.ui.timerresult.viewmodel

data class TimerResultSummeryItem(
	val icon: Int,
	val name: String,
	val value: String
)
