/*
 * Timer run states, each carrying a lowercase string key.
 */
package ru.pritario.core.common.timer.model

enum class TimerActionState(val state: String) {
    PLAY("play"),
    PAUSE("pause"),
    STOP("stop"),
    WAIT_DONE("wait_done"),
}
