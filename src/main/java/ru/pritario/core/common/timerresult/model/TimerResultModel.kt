/*
 * Accumulates one timer run's results: incrementItem merges per-exercise counts and durations into
 * items or adds rest time to restSec, while addInterval appends one entry per interval in call
 * order. The expected order is init, which sets restName and clears state, then increments during
 * the run, then finish, which stores totals and heart-rate values and reorders items. reset clears
 * lists and totals but keeps name, restName, millis and hrValues.
 */
package ru.pritario.core.common.timerresult.model

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.utils.Helper

data class TimerResultModel(
    var id: String = "",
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
    /**
     * Must be set by init before any interval is recorded, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var restName: String

    private val restNames = listOf("отдых", "rest")

    fun init(timerName: String, restName: String = "отдых") {
        this.restName = restName
        this.name = timerName
        this.reset()
    }

    fun reset() {
        this.items.clear()
        this.intervals.clear()
        this.restSec = 0
        this.totalSec = 0
    }

    /**
     * Only NumericDataModel and IntervalDataModel are handled, and any other TimerChild is
     * ignored; duration is used only for intervals.
     */
    fun incrementItem(item: TimerChild, duration: Int) {

        when (item) {
            is NumericDataModel -> incrementNumericList(item.list)
            is IntervalDataModel -> incrementInterval(item.exercise.name, duration)
        }
    }

    fun addInterval(item: TimerChild, lapName: String, duration: Int) {
        // A numeric item is named by its exercise names joined with ", ", and a rest interval gets
        // an empty parent name instead of lapName.
        when (item) {
            is NumericDataModel -> this.intervals.add(TimerResultIntervalModel(
                item.list.joinToString { it.exercise.name },
                lapName,
                duration
            ))

            is IntervalDataModel -> this.intervals.add(TimerResultIntervalModel(
                item.exercise.name,
                if (item.exercise.name == this.restName || item.exercise.name.lowercase() in this.restNames) "" else lapName,
                duration
            ))
        }
    }

    fun finish(
        totalSec: Int, hrValues: List<Int>, millis: Long
    ) {
        this.totalSec = totalSec
        this.hrValues = Helper.normalize(hrValues)
        this.millis = millis
        // Moves items with a positive count ahead of those with count zero and otherwise keeps
        // their order, since the sort is stable: counts [0, 3, 0, 2] become [3, 2, 0, 0].
        this.items.sortWith { model1, model2 ->
            when {
                model1.count > 0 && model2.count == 0 -> -1
                model1.count == 0 && model2.count > 0 -> 1
                else -> 0
            }
        }
    }

    private fun incrementNumericList(numericList: List<NumericChildDataModel>) {
        numericList.forEach {
            this.items.find { result ->
                result.name == it.exercise.name
            }.apply {
                // Counts for the same exercise name are summed, and a new name starts with
                // duration 0.
                if (this != null) count += it.count
                else this@TimerResultModel.items.add(
                    TimerResultItemModel(
                        it.exercise.name, it.count, 0
                    )
                )
            }
        }
    }

    private fun incrementInterval(name: String, duration: Int) {
        // A name counts as rest if it equals restName or its lowercase form is in restNames, so
        // "Rest" also goes to restSec; any other name sums its duration with count 0.
        if (name == this.restName || name.lowercase() in this.restNames) {
            this.restSec += duration
        } else {
            this.items.find { result ->
                result.name == name
            }.apply {
                if (this != null) this.duration += duration
                else this@TimerResultModel.items.add(
                    TimerResultItemModel(
                        name, 0, duration
                    )
                )
            }
        }
    }
}
