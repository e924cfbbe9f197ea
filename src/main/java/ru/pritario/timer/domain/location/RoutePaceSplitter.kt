/*
 * Splits a recorded route into consecutive splits of just over a kilometre and gives each a pace.
 * Points are walked segment by segment, and each step's distance and time delta goes into a shared
 * interval buffer. The buffer becomes one pace and is cleared whenever its rounded total passes
 * 1000, and again at the end of each segment. The paces are then numbered from 1 in the order they
 * were produced.
 */
package ru.pritario.timer.domain.location

import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.infrastructure.velocity.Velocity

class RoutePaceSplitter {
    private val logger = LoggerFactory.create(this)

    /**
     * Summed milliseconds are truncated to whole seconds before the pace is computed.
     */
    private val kmIntervalsToPace = { kmIntervals: List<SplitModelIntervals> ->
        Velocity.calculatePace(
            kmIntervals.map { it.distance }.sum(),
            TimeUnit.MILLISECONDS.toSeconds(kmIntervals.map { it.time }.sum())
        )
    }

    fun splitByDistance(routeTrack: RouteTrack): List<PaceModel> = splitByDistance(routeTrack.route)

    fun splitByDistance(route: List<List<RouteTrackPoint>>): List<PaceModel> {
        val kmIntervals = arrayListOf<SplitModelIntervals>()
        val result = arrayListOf<Int>()

        // Only the first segment is checked here; empty later segments are skipped by the filter
        // below.
        if (
            route.isEmpty()
            || route.first().isEmpty()
        ) {
            return listOf()
        }

        route.filter { it.isNotEmpty() }.forEach { segmentPoints ->
            var prevPoint = segmentPoints.first().coordinates

            fun totalDistance(): Int {
                return kmIntervals.map { it.distance }.sum().roundToInt()
            }

            // The first point is paired with itself, so each segment begins with a zero-length,
            // zero-time interval, and no gap between segments is counted.
            segmentPoints.forEach { point ->
                kmIntervals.add(
                    SplitModelIntervals(
                        distance = prevPoint.distanceTo(point.coordinates),
                        time = point.coordinates.timestamp - prevPoint.timestamp,
                    )
                )

                prevPoint = point.coordinates

                // close the split once more than a kilometre has been covered
                if (totalDistance() > 1000f) {
                    result.add(kmIntervalsToPace(kmIntervals))
                    kmIntervals.clear()
                }
            }
            // This always emits the segment's remainder, even a short one, so every non-empty
            // segment adds at least one split.
            result.add(kmIntervalsToPace(kmIntervals))
            kmIntervals.clear()
        }

        // Names run "1", "2", … across all segments, not per segment.
        return buildList {
            result.forEachIndexed { index, pace ->
                add(
                    PaceModel(name = "${index + 1}", pace = pace)
                )
            }
        }
    }

    class PaceModel(
        val name: String,
        val pace: Int
    ) : Serializable

    class PacesModel(
        val paces: List<PaceModel>,
    ) : Serializable

    class SplitModelIntervals(
        val distance: Float,
        val time: Long
    )
}
