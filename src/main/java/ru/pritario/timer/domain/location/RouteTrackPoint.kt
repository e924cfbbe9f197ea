/*
 * Pairs one location fix with the name of the segment it belongs to.
 */
package ru.pritario.timer.domain.location

import ru.pritario.timer.infrastructure.location.Coordinates

data class RouteTrackPoint(
    val coordinates: Coordinates,
    val segment: String,
)
