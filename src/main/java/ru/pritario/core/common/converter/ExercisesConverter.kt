/*
 * Collects every exercise named in a list of timers. It walks nested sets recursively and keeps
 * one exercise per name.
 */
package ru.pritario.core.common.converter

import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel

/**
 * distinctBy keeps the first exercise seen for each name, in timer order, so a later exercise with
 * the same name but other fields is dropped.
 */
fun timersToExercises(timers: List<TimerDataModel>): List<Exercise> =
    timers.flatMap { it.items.exercises() }.distinctBy { it.name }

/**
 * Sets recurse into their own items; any other child type adds nothing.
 */
private fun List<TimerChild>.exercises(): List<Exercise> = flatMap { child ->
    when (child) {
        is IntervalDataModel -> listOf(child.exercise)
        is SetDataModel -> child.items.exercises()
        is NumericDataModel -> child.list.map { it.exercise }
        else -> emptyList()
    }
}
