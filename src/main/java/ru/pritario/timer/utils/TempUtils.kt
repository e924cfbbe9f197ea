/*
 * Converts a timer between the TimerModel tree and the TimerDataModel tree in both directions.
 * Each direction copies id and name at the top level and maps every child by its kind. Each child
 * list is walked in order, with one new child built per old one, so order and length are kept. A
 * set child recurses into its own items, so nesting is kept as well. The two directions share no
 * state and can be called in any order.
 */
package ru.pritario.timer.utils

import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.dep.TimerChildModel
import ru.pritario.timer.domain.dep.TimerChildNumeric
import ru.pritario.timer.domain.dep.TimerModel

object TempUtils {

    fun timerConvertToNewModel(timer: TimerModel): TimerDataModel {
        return TimerDataModel(
            id = timer.id,
            name = timer.name,
            items = timerChildListTo(timer.list)
        )
    }

    /**
     * Picks the new type from the old child's isInterval and isNumeric checks, in that order, so a
     * child for which both are true becomes an interval. Anything else is treated as a set. An
     * empty list yields an empty list.
     */
    private fun timerChildListTo(childs: List<TimerChildModel>): List<TimerChild> {
        val newList = arrayListOf<TimerChild>()
        childs.forEach { old ->
            val new = when {
                old.isInterval() -> {
                    IntervalDataModel(
                        exercise = Exercise(
                            name = old.name,
                            img = old.img
                        ),
                        duration = old.duration,
                        color = old.color
                    )
                }
                old.isNumeric() -> {
                    NumericDataModel(
                        list = old.numericList.map {
                            // Each numeric entry's iterations become the new count, and its name
                            // and img move into an Exercise.
                            NumericChildDataModel(
                                exercise = Exercise(
                                    name = it.name,
                                    img = it.img
                                ),
                                count = it.iterations
                            )
                        }.toMutableList()
                    )
                }
                else -> {
                    // For a set, iterations map to laps and rest maps to rest, and the nested list
                    // is converted by a recursive call.
                    SetDataModel(
                        name = old.name,
                        laps = old.iterations,
                        rest = old.rest,
                        items = timerChildListTo(old.list)
                    )
                }
            }
            newList.add(new)
        }
        return newList
    }

    /**
     * A null id on the new model is passed on as an empty string.
     */
    fun timerConvertToOldModel(timer: TimerDataModel): TimerModel {
        return TimerModel(
            name = timer.name,
            list = timerChildListToOld(timer.items).toMutableList(),
            id = timer.id ?: ""
        )
    }

    /**
     * Mirrors timerChildListTo by runtime type. Intervals and numeric groups map back field by
     * field, and any other child is cast to SetDataModel, so an unknown TimerChild subtype makes
     * the cast throw ClassCastException.
     */
    private fun timerChildListToOld(childs: List<TimerChild>): List<TimerChildModel> {
        val newList = arrayListOf<TimerChildModel>()
        childs.forEach { old ->
            val new = when (old) {
                is IntervalDataModel -> {
                    TimerChildModel(
                        name = old.exercise.name,
                        duration = old.duration,
                        color = old.color,
                        img = old.exercise.img
                    )
                }
                is NumericDataModel -> {
                    // Only numericList is passed here, and the other TimerChildModel fields take
                    // their constructor defaults.
                    TimerChildModel(
                        numericList = old.list.map {
                            TimerChildNumeric(
                                name = it.exercise.name,
                                iterations = it.count,
                                img = it.exercise.img
                            )
                        }.toMutableList()
                    )
                }
                else -> {
                    // Every remaining child is expected to be a set
                    val set = old as SetDataModel
                    TimerChildModel(
                        name = set.name,
                        iterations = set.laps,
                        rest = set.rest,
                        list = timerChildListToOld(set.items).toMutableList()
                    )
                }
            }
            newList.add(new)
        }
        return newList
    }
}
