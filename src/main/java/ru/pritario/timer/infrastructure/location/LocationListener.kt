/*
 * Callback that receives each new Coordinates value from a location source.
 */
package ru.pritario.timer.infrastructure.location

interface LocationListener {
    fun onLocationChanged(coordinates: Coordinates)
}
