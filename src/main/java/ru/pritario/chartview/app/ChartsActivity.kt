/*
 * Builds a 120-day, two-line chart from a seeded random walk and shows it in a single chart widget
 * added to the layout's list. When the widget asks for a day's details, the companion helpers
 * spread that day's two totals over 288 five-minute points to make the details chart. The theme's
 * night flag decides which colour palette is used.
 */
package ru.pritario.chartview.app

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.random.Random
import ru.pritario.chartview.R
import ru.pritario.chartview.app.utils.Colors
import ru.pritario.chartview.app.widgets.charts.BaseChartWidget
import ru.pritario.chartview.domain.Chart
import ru.pritario.chartview.domain.Resolution

/**
 * Demo of the chart widget on generated data: daily followers joined and left over the last
 * months. Tapping a day's popup zooms into that day in five-minute steps.
 */
class ChartsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charts_activity)
        setTitle(R.string.charts_title)

        // The night bits are masked out of uiMode first, because uiMode also carries other flags.
        val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        val widget = SampleChartWidget(this, daysChart())
        widget.main.titleText.setText(R.string.chart_title_followers)
        widget.colors = Colors(this, if (night) Colors.Type.NIGHT else Colors.Type.DAY)
        widget.setMainChart(widget.days)
        findViewById<ViewGroup>(R.id.charts_list).addView(
            widget,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    private class SampleChartWidget(context: Context, val days: Chart) : BaseChartWidget(context, null) {

        override fun onRequestDetails(date: Long) {
            setDetailsChart(dayChart(days, date))
        }
    }

    private companion object {
        const val DAYS = 120
        /**
         * 24 × 12 = 288 five-minute steps per day.
         */
        const val STEPS_PER_DAY = 24 * 12
        val DAY = TimeUnit.DAYS.toMillis(1)
        val FIVE_MIN = TimeUnit.MINUTES.toMillis(5)

        fun daysChart(): Chart {
            // A fixed seed of 120 gives the same walk on every launch.
            val random = Random(DAYS)
            val today = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            // Points run oldest first: x[0] is 119 days before today's midnight, and x[119] is
            // today's midnight.
            val x = LongArray(DAYS) { today - (DAYS - 1 - it) * DAY }
            return Chart(
                1,
                Chart.Type.LINES,
                Resolution.DAY,
                x,
                arrayOf(
                    Chart.Source("Joined", 0xFF3DC23F.toInt(), walk(random, 3000, 400)),
                    Chart.Source("Left", 0xFFF34C44.toInt(), walk(random, 900, 150))
                )
            )
        }

        /** A random walk from [first] that moves by up to [step] a day and stays positive. */
        fun walk(random: Random, first: Int, step: Int): IntArray {
            var value = first
            return IntArray(DAYS) {
                // nextInt(-step, step + 1) moves the value by anything from -step to step
                // inclusive, and max keeps it at step or above. With step 400, a draw that would
                // give 250 gives 400 instead. The first point already includes one move, so Joined
                // starts somewhere in 2600..3400.
                value = max(step, value + random.nextInt(-step, step + 1))
                value
            }
        }

        /**
         * Spreads each source's total of the day [date] over five-minute steps, quiet at night and
         * busiest in the afternoon.
         */
        fun dayChart(days: Chart, date: Long): Chart {
            // indexOf gives -1 for a date that is not among the days, and coerceAtLeast turns that
            // into the first day.
            val index = days.x.indexOf(date).coerceAtLeast(0)
            // Seeding with the date makes a given day's details the same each time they are
            // opened.
            val random = Random(date)
            // The sine peaks at day fraction 0.625 (15:00) and bottoms at 0.125 (03:00). The base
            // weight therefore runs from 2.2 down to 0.2 before the random 0.8..1.2 factor is
            // applied.
            val weights = DoubleArray(STEPS_PER_DAY) {
                (1.2 + sin(2 * PI * (it.toDouble() / STEPS_PER_DAY - 0.375))) * (0.8 + 0.4 * random.nextDouble())
            }
            val total = weights.sum()
            val sources = days.sources.map { source ->
                val dayTotal = source.values[index]
                // Each step gets its share of the day's total and is rounded, so the 288 steps may
                // add up to slightly more or less than the total.
                Chart.Source(
                    source.name,
                    source.color,
                    IntArray(STEPS_PER_DAY) { (dayTotal * weights[it] / total).roundToInt() }
                )
            }
            // The details chart keeps the id of the days chart, and its x runs from date to date
            // plus 23:55.
            return Chart(
                days.id,
                Chart.Type.LINES,
                Resolution.FIVE_MIN,
                LongArray(STEPS_PER_DAY) { date + it * FIVE_MIN },
                sources.toTypedArray()
            )
        }
    }
}
