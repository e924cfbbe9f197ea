/*
 * Seconds plus a flag that a sum keeps only if all parts have it.
 */
package ru.pritario.core.common.model

data class TimerDuration(val sec: Int, val isCounted: Boolean) {
    override fun toString(): String {
        return super.toString()
    }
}
