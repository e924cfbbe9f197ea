/*
 * Callback registered through TaskSecondsIncremented.setListener to receive increments.
 */
package ru.pritario.core.common.timer.presenter

interface TaskSecondsListener {
    fun onIncrement()
}
