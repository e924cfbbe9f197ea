/*
 * Contract for naming the current interval and reading back the recorded route track.
 */
package ru.pritario.timer.domain.location

interface RouteTrackingService {
    fun setIntervalName(name: String)

    fun getRouteTrack(): RouteTrack
}
