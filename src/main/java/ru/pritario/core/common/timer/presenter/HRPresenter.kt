/*
 * Contract for a heart-rate source that pushes readings and connection state to registered
 * HeartRateViews; connectionState takes one of the four STATE constants below.
 */
package ru.pritario.core.common.timer.presenter

import ru.pritario.core.common.timer.view.HeartRateView

interface HRPresenter {
    val connectionState: Int
    fun initialize(): Boolean
    fun addView(hrView: HeartRateView)
    fun removeView(hrView: HeartRateView)
    fun clearAllView()
    fun connect(address: String, name: String): Boolean
    fun disconnect()
    fun close()

    companion object {
        const val STATE_DISCONNECTED = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val STATE_CONNECTED_D = 3
    }
}
