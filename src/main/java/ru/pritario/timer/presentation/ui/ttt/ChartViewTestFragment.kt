/*
 * Shows a test heart-rate chart built from random data. The companion builds the series once, when
 * the class loads, by chaining steady, rising and falling random-walk segments. generateChart
 * turns that series into a two-line Chart with one-second timestamps, and renderChart applies day
 * or night colours before handing the chart to the widget.
 */
package ru.pritario.timer.presentation.ui.ttt

import android.graphics.Color
import android.os.Bundle
import android.view.View
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import ru.pritario.chartview.app.utils.Colors
import ru.pritario.chartview.domain.Chart
import ru.pritario.chartview.domain.Resolution
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.infrastructure.android.NightHelper
import ru.pritario.timer.presentation.ui.base.BaseFragment

class ChartViewTestFragment : BaseFragment(R.layout.fr_chartview) {

    private val chart: HrViewWidget by bindView(R.id.chart)

    companion object {
        // Captured once at class load, so every instance of the fragment plots from the same start
        // time.
        val startTraining = System.currentTimeMillis()

        // Each segment continues from the last value of everything generated so far
        val data = steady(70, 60 * 2)
            .let { it + raising(it.last(), 60 * 2) }
            .let { it + steady(it.last(), 60 * 1) }
            .let { it + raising(it.last(), 60 * 5) }
            .let { it + decrease(it.last(), 60 * 2) }
            .let { it + steady(it.last(), 60 * 1) }

        // The loop runs over 0..seconds inclusive, giving seconds + 1 values: steady(70, 120)
        // yields 121, and the whole series has 121+121+61+301+121+61 = 786 points.
        private fun steady(firstHr: Int, seconds: Int): List<Int> {
            var hr = firstHr
            val listHr = ArrayList<Int>()
            for (i in 0..seconds) {
                // Each step adds a random offset from -5 to 4, then correct() moves values below
                // 60 up, or above 180 down, by 0 to 9.
                hr = correct()(hr + Random.nextInt(10) - 5)
                listHr.add(hr)
            }
            return listHr
        }

        private fun raising(startHr: Int, seconds: Int): List<Int> {
            var hr = startHr
            val listHr = ArrayList<Int>()
            for (i in 0..seconds) {
                hr = correct()(hr + Random.nextInt(10) - 5)
                listHr.add(hr)
            }
            // Sorting makes the segment non-decreasing, so its last element, where the next
            // segment starts, is its maximum.
            return listHr.sorted()
        }

        private fun decrease(startHr: Int, seconds: Int): List<Int> {
            var hr = startHr
            val listHr = ArrayList<Int>()
            for (i in 0..seconds) {
                hr = correct()(hr + Random.nextInt(10) - 5)
                listHr.add(hr)
            }
            // Descending order ends the segment at its minimum.
            return listHr.sortedDescending()
        }

        fun correct(): (Int) -> Int = {
            if (it < 60) it + Random.nextInt(10)
            else if (it > 180) it - Random.nextInt(10)
            else it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chart = generateChart()
        renderChart(chart)
    }

    private fun renderChart(item: Chart) {
        val colors =
            Colors(context, if (NightHelper.isNight(requireContext())) Colors.Type.NIGHT else Colors.Type.DAY)
        chart.setColors(colors)
        // Keeps the widget invisible, though still laid out, when the chart has no sources; the
        // chart generated here always has two.
        if (item.sources.isNotEmpty()) {
            chart.visibility = View.VISIBLE
            chart.setMainChart(item)
        } else {
            chart.visibility = View.INVISIBLE
        }
    }

    private fun generateChart(): Chart {
        return Chart(
            1,
            Chart.Type.LINES,
            Resolution.FIVE_MIN,
            LongArray(data.size) { startTraining + it * TimeUnit.SECONDS.toMillis(1) },
            arrayOf(
                Chart.Source(
                    "hr",
                    Color.RED,
                    data.toIntArray()
                ),
                Chart.Source(
                    "testrev",
                    Color.BLUE,
                    data.toIntArray().reversedArray()
                ),
            )
        )
    }
}
