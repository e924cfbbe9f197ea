/*
 * Contract for a location source: register a listener, then start or stop updates.
 */
package ru.pritario.timer.infrastructure.location

interface LocationHandler {
    fun setLocationListener(locationListener: LocationListener)
    fun start()
    fun stop()
}
