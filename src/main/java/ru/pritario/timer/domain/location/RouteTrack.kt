/*
 * Bundles a route, as lists of point segments, with its overall distance and pace.
 */
package ru.pritario.timer.domain.location

data class RouteTrack(
    val route: List<List<RouteTrackPoint>>,
    val distance: Int,
    val pace: Int
)
