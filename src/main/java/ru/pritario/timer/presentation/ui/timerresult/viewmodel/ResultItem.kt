/*
 * Pairs an untyped payload object with an integer view type.
 */
package ru.pritario.timer.presentation.ui.timerresult.viewmodel

class ResultItem(
	val obj: Any,
	val viewType: Int
)
