/*
 * Immutable holder of two integer values named rest and total.
 */
package ru.pritario.timer.presentation.ui.timerresult.viewmodel

class TimerResultFooterModel(
	val rest: Int,
	val total: Int
)
