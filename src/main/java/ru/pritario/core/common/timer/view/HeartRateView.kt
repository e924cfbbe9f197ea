package ru.pritario.core.common.timer.view

import ru.pritario.core.common.timer.presenter.HRDevice

/**
 * Callbacks for heart-rate updates; each state code comes with the device it concerns, or null
 * when there is none.
 */
interface HeartRateView {
    fun onHeartRateState(device: HRDevice?, state: Int)
    fun onUpdateHeartRate(heartRate: Int)
}
