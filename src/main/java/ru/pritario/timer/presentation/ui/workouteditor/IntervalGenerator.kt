/*
 * Builds new workout editor entries with default names. Interval names join the localized interval
 * string with one more than the number of intervals already in the given list. Set names work the
 * same way, counting sets. Numeric entries get a blank name. Interval and numeric entries are
 * colored black.
 */
package ru.pritario.timer.presentation.ui.workouteditor

import android.content.Context
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.timer.R
import ru.pritario.timer.domain.dep.TimerChildModel

object IntervalGenerator {


  fun createInterval(
      ctx: Context,
      sec: Int = 0,
      list: MutableList<TimerChildModel>? = ArrayList()
  ): TimerChildModel =
      ctx.getString(R.string.interval).let {
        // A null or empty list skips counting, and the name ends in 1.
        if (list.isNullOrEmpty()) {
          TimerChildModel("$it 1", sec, "#000000")
        } else {
          // Only intervals are counted. If the list holds two intervals and one set, the new name
          // ends in 3.
          val amount = 1 + list.filter { c -> c.isInterval() }.size
          TimerChildModel("$it $amount", sec, "#000000")
        }
      }

  fun createIntervalData(
      ctx: Context,
      sec: Int = 0,
      list: MutableList<TimerChildModel>? = ArrayList()
  ): IntervalDataModel =
      ctx.getString(R.string.interval).let {
        if (list.isNullOrEmpty()) {
          IntervalDataModel(Exercise("$it 1"), sec, "#000000")
        } else {
          val amount = 1 + list.filter { c -> c.isInterval() }.size
          IntervalDataModel(Exercise("$it $amount"), sec, "#000000")
        }
      }

  fun createNumeric(
      number: Int = 0,
      list: MutableList<TimerChildModel> = ArrayList()
  ) = TimerChildModel(
      name = "",
      delay = 0,
      color = "#000000",
      number = number
  )


  fun createSetInterval(
      ctx: Context,
      list: MutableList<TimerChildModel>? = null
  ) = TimerChildModel(
      name = "",
      delay = 0,
      number = 1
  ).apply {
    // A null list leaves the name empty. Otherwise the existing sets are counted plus one, so a
    // list holding one set gives a name ending in 2.
    list?.let {
      val amount = 1 + it.filter { c -> c.isSet() }.size
      this.name = "${ctx.getString(R.string.set)} $amount"
    }
  }
}
