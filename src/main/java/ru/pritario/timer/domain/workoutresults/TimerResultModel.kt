/*
 * Accumulates the outcome of one timer run. init sets the name and rest label and clears all
 * tallies, incrementItem and addInterval are then fed each finished step, and finish stores
 * totals, normalised heart-rate values and the timestamp. Numeric steps add repetitions per
 * exercise name and interval steps add seconds per name. Interval steps whose name matches the
 * rest label or a built-in rest word go to restSec instead of items. addInterval keeps an ordered
 * log separate from these tallies, and restName is lateinit, so init must run first.
 */
package ru.pritario.timer.domain.workoutresults

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.utils.Helper
import ru.pritario.timer.domain.location.RouteTrackPoint

data class TimerResultModel(
    var id: String = "",
    var programId: String = "",
    var name: String = "",
    var totalSec: Int = 0,
    var restSec: Int = 0,
    var items: MutableList<TimerResultItemModel> = mutableListOf(),
    var intervals: MutableList<TimerResultIntervalModel> = mutableListOf(),
    var millis: Long = 0,
    var hrValues: List<Int> = mutableListOf(),
    var comment: String = "",
    var calories: Int = 0,
    var photoPath: String = ""
) {

    lateinit var restName: String
    /**
     * Matched against the lowercased name, so "Rest" or "ОТДЫХ" count as rest even when restName
     * differs.
     */
    private val restNames = listOf("отдых", "rest")

    fun init(timerName: String, restName: String = "отдых") {
        this.restName = restName
        name = timerName
        // Only the tallies are cleared; id, hrValues, calories and other fields keep their values.
        reset()
    }

    fun reset() {
        items.clear()
        intervals.clear()
        restSec = 0
        totalSec = 0
    }

    fun incrementItem(item: TimerChild, duration: Int) {
        when (item) {
            is NumericDataModel -> {
                incrementNumericList(item.list)
            }
            is IntervalDataModel -> {
                incrementInterval(item.exercise.name, duration)
            }
        }
    }

    fun addInterval(item: TimerChild, lapName: String, duration: Int) {
        when (item) {
            is NumericDataModel -> {
                // joinToString uses its default ", " separator, so exercises A and B give the name
                // "A, B".
                val name = item.list.joinToString { it.exercise.name }
                val parentName = lapName
                intervals.add(TimerResultIntervalModel(name, parentName, duration))
            }
            is IntervalDataModel -> {
                val name = item.exercise.name
                var parentName = lapName
                // rest intervals are not attached to a lap
                if (item.exercise.name == restName || restNames.contains(item.exercise.name.lowercase())) {
                    parentName = ""
                }
                intervals.add(TimerResultIntervalModel(name, parentName, duration))
            }
        }
    }

    fun finish(totalSec: Int, hrValues: List<Int>, millis: Long, route: List<List<RouteTrackPoint>>) {
        this.totalSec = totalSec
        this.hrValues = Helper.normalize(hrValues)
        this.millis = millis
        // Stable sort moves items with a positive count ahead of zero-count ones and keeps order
        // otherwise, e.g. [A(0), B(3), C(0), D(2)] becomes [B, D, A, C].
        this.items.sortWith { s1, s2 ->
            if (s1.count > 0 && s2.count == 0) -1
            else if (s1.count == 0 && s2.count > 0) 1
            else 0
        }
    }

    private fun incrementNumericList(numericList: List<NumericChildDataModel>) {
        numericList.forEach {
            // Lookup is by exact name, so a repeated exercise accumulates in one entry, e.g. 5
            // then 3 repetitions give count 8.
            val existItem = items.find { i -> i.name == it.exercise.name }
            if (existItem != null) {
                existItem.count += it.count
            } else {
                items.add(TimerResultItemModel(it.exercise.name, it.count, 0))
            }
        }
    }

    private fun incrementInterval(name: String, duration: Int) {
        if (name == restName || restNames.contains(name.lowercase())) {
            // Rest seconds never create or change an entry in items.
            restSec += duration
        } else {
            val existItem = items.find { i -> i.name == name }
            if (existItem != null) {
                existItem.duration += duration
            } else {
                items.add(TimerResultItemModel(name, 0, duration))
            }
        }
    }

}
