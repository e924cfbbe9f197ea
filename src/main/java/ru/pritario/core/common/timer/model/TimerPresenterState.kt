/*
 * Mutable timer cursor and clock: per-interval and total seconds, the current interval's start
 * second, delaySec, position indices, hrList values and run state; reset restores defaults and
 * clears hrList in place.
 */
package ru.pritario.core.common.timer.model

class TimerPresenterState(
    var sec: Int = 0,
    var secTotal: Int = 0,
    var secChildStart: Int = 0,
    var delaySec: Int = DELAY_SEC,
    var childIndex: Int = 0,
    var subChildIndex: Int = 0,
    var hrList: ArrayList<Int> = arrayListOf(),
    var actionState: TimerActionState = TimerActionState.STOP
    ) {

    fun reset() {
        sec = 0
        secTotal = 0
        secChildStart = 0
        delaySec = DELAY_SEC
        childIndex = 0
        subChildIndex = 0
        actionState = TimerActionState.STOP
        hrList.clear()
    }

    companion object {
        const val DELAY_SEC = 10
    }
}
