/*
 * Receives heart-rate values and the state code of a possibly null heart-rate device.
 */
package ru.pritario.timer.domain.workoutrunner

import ru.pritario.timer.infrastructure.hrble.HRDevice

interface HeartRateView {
    fun onUpdateHeartRate(heartRate: Int)

    fun onHeartRateState(device: HRDevice?, state: Int)
}
