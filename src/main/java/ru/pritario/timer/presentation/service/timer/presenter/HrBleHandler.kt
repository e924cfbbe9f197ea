/*
 * Declares the heart-rate BLE connection contract, listener registration and the numeric
 * connection states reported to HeartRateView listeners.
 */
package ru.pritario.timer.presentation.service.timer.presenter

import ru.pritario.timer.domain.workoutrunner.HeartRateView

interface HrBleHandler {

    val connectionState: Int

    fun addView(hrView: HeartRateView)

    fun removeView(hrView: HeartRateView)

    fun clearAllView()

    fun initialize(): Boolean

    fun connect(address: String, name: String): Boolean

    fun disconnect()

    fun close()

    companion object {
        // Values 0 to 2 match BluetoothProfile's states, which the implementation passes through
        // directly.
        const val STATE_DISCONNECTED = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val STATE_CONNECTED_D = 3
    }
}
