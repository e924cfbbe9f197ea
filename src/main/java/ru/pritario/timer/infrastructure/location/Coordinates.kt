/*
 * Represents a timestamped latitude/longitude fix with an all-zero sentinel, and measures
 * distances between fixes by converting them to Android Location objects.
 */
package ru.pritario.timer.infrastructure.location

import android.location.Location

data class Coordinates(
    val timestamp: Long,
    val lat: Double,
    val lng: Double
) {
    companion object {
        /**
         * isEmpty compares against this with data-class equality, so all three fields count: a fix
         * at 0.0, 0.0 with a non-zero timestamp is not empty.
         */
        val EMPTY: Coordinates = Coordinates(0L, 0.0, 0.0)

        fun parse(location: Location): Coordinates {
            // The timestamp is the wall-clock time when parse runs, not the time stored in the
            // Location.
            return Coordinates(System.currentTimeMillis(), location.latitude, location.longitude)
        }
    }

    private val toLocation: (Coordinates) -> Location = { coordinates ->
        Location("").also {
            it.latitude = coordinates.lat
            it.longitude = coordinates.lng
        }
    }

    val isEmpty: Boolean
        get() = this == EMPTY

    fun distanceTo(coordinates: Coordinates): Float {
        // Both points become fresh Location objects, so the result is Location.distanceTo's value
        // in meters.
        return toLocation(this).distanceTo(toLocation(coordinates))
    }

    val string: String
        get() = "$lat | $lng"
}
