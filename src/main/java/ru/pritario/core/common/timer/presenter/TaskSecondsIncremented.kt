/*
 * Source of second increments, started and stopped explicitly, reporting to a listener.
 */
package ru.pritario.core.common.timer.presenter

interface TaskSecondsIncremented {
    fun onStart()

    fun onStop()

    fun setListener(listener: TaskSecondsListener)
}
