package ru.pritario.timer.utils.extension

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild

/**
 * The name shown for a workout item: an interval's exercise, a set's name, or a numeric item's
 * exercises joined as "A, B".
 */
fun TimerChild.intervalName(): String = when (this) {
    is IntervalDataModel -> exercise.name
    is NumericDataModel -> list.joinToString { it.exercise.name }
    is SetDataModel -> name
    else -> ""
}
