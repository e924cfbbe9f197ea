/*
 * Renders a timer model as lines of text. Subclasses supply the line ending and the indent unit,
 * and the dictionary supplies the laps and rest labels. convertToTxt writes the name line and then
 * one block for each top-level set, interval or numeric item; other item types are skipped. A set
 * block writes a header line and then its interval and numeric children, each indented by six
 * indent units. Sets nested inside a set write nothing.
 */
package ru.pritario.core.common.workout

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerDataModel

abstract class AbstractWorkoutTxtConverter(
    private val workoutDictionary: WorkoutDictionary
) {

    fun convertToTxt(timerDataModel: TimerDataModel): String {
        val txt = StringBuilder()
        txt.append(timerDataModel.name).append(endOfLine())
        timerDataModel.items.forEach { item ->
            when (item) {
                is SetDataModel -> {
                    txt.append(setModelToString(item))
                }
                is IntervalDataModel -> {
                    txt.append(intervalModelToString(item))
                }
                is NumericDataModel -> {
                    txt.append(numericModelToString(item))
                }
            }
        }
        // The output always ends with one extra line ending, so a model with no items gives the
        // name followed by two line endings.
        return txt.append(endOfLine()).toString()
    }

    protected abstract fun endOfLine(): String
    protected abstract fun space(): String

    /**
     * childLap is true only for items inside a set, where the line starts with six copies of
     * space(); in the Markdown form that is six "&nbsp;".
     */
    private fun intervalModelToString(interval: IntervalDataModel, childLap: Boolean = false): String {
        val txt = StringBuilder()
        when (childLap) {
            true -> txt.append(space().repeat(6))
            else -> false
        }
        txt.append("${timeFormat(interval.duration)} ${interval.exercise.name}").append(endOfLine())
        return txt.toString()
    }

    private fun numericModelToString(numeric: NumericDataModel, childLap: Boolean = false): String {
        val txt = StringBuilder()
        numeric.list.forEach { numericExercise ->
            when (childLap) {
                true -> txt.append(space().repeat(6))
                else -> false
            }
            txt.append(numericExercise.count.toString() + " ✗ " + numericExercise.exercise.name)
                .append(endOfLine())
        }
        return txt.toString()
    }

    private fun lapsName(): String {
        return workoutDictionary.laps
    }

    private fun restName(): String {
        return workoutDictionary.rest
    }

    private fun setModelToString(set: SetDataModel): String {
        val txt = StringBuilder()
        // The header reads "name, <laps label>:<laps>". It adds ", <rest label> 01:30" only when
        // rest is positive, as with rest 90.
        txt.append("${set.name}, ${lapsName()}:${set.laps}")
            .append(if (set.rest > 0) ", ${restName()} ${timeFormat(set.rest)}" else "")
            .append(endOfLine())
        set.items.forEach { item ->
            when (item) {
                is IntervalDataModel -> {
                    txt.append(intervalModelToString(item, true))
                }
                is NumericDataModel -> {
                    txt.append(numericModelToString(item, true))
                }
            }
        }
        return txt.toString()
    }

    /**
     * The hours part appears only when it is nonzero, and minutes and seconds are zero-padded: 90
     * gives 01:30 and 3725 gives 1:02:05.
     */
    private fun timeFormat(totalSecs: Int): String {
        val hours = totalSecs / 3600
        val minutes = (totalSecs % 3600) / 60
        val seconds = totalSecs % 60
        val timeString = if (hours != 0) {
            "%d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            "%02d:%02d".format(minutes, seconds)
        }
        return timeString
    }

}
