/*
 * Checks that RoutePaceSplitter.splitByDistance cuts a route into numbered splits with a pace,
 * where a route is a list of segments of timed points. It also checks that
 * WorkoutPaceIntervalsFragment shows one row per split. One degree of latitude is about 111 km, so
 * 0.005° is roughly 556 m.
 */
package ru.pritario.timer.running

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.domain.location.RoutePaceSplitter
import ru.pritario.timer.domain.location.RouteTrackPoint
import ru.pritario.timer.infrastructure.location.Coordinates
import ru.pritario.timer.presentation.ui.timer.WorkoutPaceIntervalsFragment
import ru.pritario.timer.utils.FormatUtil

class RoutePaceSplitterTest : AppTest() {

    /** Points due north along the equator's meridian: (seconds, degrees of latitude). */
    private fun segment(vararg points: Pair<Int, Double>) =
        points.map { (sec, lat) -> RouteTrackPoint(Coordinates(sec * 1000L, lat, 0.0), "s") }

    @Test
    fun splitsPastEachKilometreAndClosesEverySegment() {
        // The first segment runs about 1.67 km in 450 s, about 270 s per km. It gives split 1 at
        // the 1 km mark and split 2 closing the remaining ~0.67 km. The empty segment adds
        // nothing. The last segment runs about 334 m in 120 s, about 360 s per km, for split 3.
        // The jump from 0.015° to 0.1° between segments is not counted, or there would be far more
        // splits.
        val route = listOf(
            segment(0 to 0.0, 150 to 0.005, 300 to 0.010, 450 to 0.015),
            emptyList(),
            segment(600 to 0.1, 720 to 0.103),
        )
        val splits = RoutePaceSplitter().splitByDistance(route)
        assertEquals(listOf("1" to 271, "2" to 271, "3" to 362), splits.map { it.name to it.pace })
    }

    @Test
    fun noPointsGiveNoSplits() {
        assertEquals(0, RoutePaceSplitter().splitByDistance(emptyList()).size)
        // A route of one empty segment also yields no splits.
        assertEquals(0, RoutePaceSplitter().splitByDistance(listOf(emptyList())).size)
    }

    @Test
    fun paceScreenShowsARowPerSplit() {
        val route = listOf(
            segment(0 to 0.0, 150 to 0.005, 300 to 0.010),
            segment(600 to 0.1, 720 to 0.103),
        )
        // A plain AppCompatActivity hosts the fragment; commitNow attaches it before the lookups
        // below.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WorkoutPaceIntervalsFragment.newInstance(route)).commitNow()
        // Expected rows come from the same splitter and FormatUtil.timeFormat, so this checks the
        // fragment's binding rather than the pace formula.
        val splits = RoutePaceSplitter().splitByDistance(route).map { it.name to FormatUtil.timeFormat(it.pace) }
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // Waits until the recycler has laid out one child per split.
        waitUntil { recycler.childCount == splits.size }
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.name).text.toString() to it.findViewById<TextView>(R.id.pace).text.toString() }
        // The first segment, about 1.1 km, gives a 1 km split plus its remainder, and the second
        // segment gives a third row.
        assertEquals(3, rows.size)
        assertEquals(splits, rows)
    }
}
