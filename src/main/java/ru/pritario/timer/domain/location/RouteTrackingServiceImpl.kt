/*
 * Implements route tracking by sending interval names only to the trace log and returning a track
 * with no points and zero distance and pace.
 */
package ru.pritario.timer.domain.location

import ru.pritario.timer.infrastructure.location.LocationHandler
import ru.pritario.timer.infrastructure.logger.LoggerFactory

class RouteTrackingServiceImpl(
    private val locationHandler: LocationHandler,
) : RouteTrackingService {
    private val logger = LoggerFactory.create(this, true)

    /**
     * Only logs the name, so later getRouteTrack results do not depend on it.
     */
    override fun setIntervalName(name: String) {
        logger.trace("setSegmentName: $name")
    }

    override fun getRouteTrack(): RouteTrack {
        return RouteTrack(
            // TODO add route

            route = emptyList(),
            distance = 0,
            pace = 0,
        )
    }
}
