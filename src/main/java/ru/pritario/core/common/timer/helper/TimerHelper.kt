/*
 * Walks a timer whose top-level items are either plain intervals or sets that repeat their items
 * for several laps, with an optional rest between laps. A set is read as a flat virtual sequence
 * in which position i maps to items[i % (items.size + 1 if rest)], and the extra slot yields a
 * rest interval built on demand. TimerPresenterState serves as the cursor: childIndex picks the
 * top-level item and subChildIndex the position inside a set. nextState and backState move that
 * cursor in place, while the find methods only read it.
 */
package ru.pritario.core.common.timer.helper

import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.timer.model.TimerPresenterState

object TimerHelper {

    /**
     * Shared mutable label and color, read by createRestInterval each time it builds a rest.
     */
    var restName: String = "rest"
    var restColor: String = "#4CAF50"

    /**
     * Null when childIndex is past the list; for a set, subChildIndex is resolved through the lap
     * sequence and can also give null.
     */
    fun findChild(timer: TimerDataModel, state: TimerPresenterState): TimerChild? {
        return if (timer.items.size > state.childIndex) {
            val founded = timer.items[state.childIndex]
            if (founded is SetDataModel) {
                getChildInSet(founded, state.subChildIndex)
            } else {
                founded
            }
        } else {
            null
        }
    }

    /**
     * Collects everything still to come, flattening sets: the current plain item is left out, the
     * current set continues from subChildIndex+1, and later sets start from 0.
     */
    fun findNextChildList(timer: TimerDataModel, state: TimerPresenterState): List<TimerChild> {
        return if (timer.items.size <= state.childIndex) {
            listOf()
        } else {
            var nextList = mutableListOf<TimerChild>()
            timer.items.forEachIndexed { index, child ->
                if (index >= state.childIndex) {
                    //skip top level child if not set
                    if ((index == state.childIndex && (child is SetDataModel))
                        || index > state.childIndex) {
                        if (index == 0 && state.subChildIndex == 0 && (child is SetDataModel)) {
                        }
                        if (child is SetDataModel) {
                            val childSubIndex = if (index == state.childIndex) {
                                // add one to start form next child
                                state.subChildIndex + 1
                            } else {
                                0
                            }
                            nextList.addAll(getChildListInSet(child, childSubIndex))
                        } else {
                            nextList.add(child)
                        }
                    }
                }
            }
            nextList
        }
    }

    /**
     * Tries the next slot of the current set first, then falls back to the next top-level item,
     * taking a set's first item.
     */
    fun findNextChild(timer: TimerDataModel, state: TimerPresenterState): TimerChild? {
        return if (timer.items.size <= state.childIndex) {
            null
        } else {
            val current = timer.items[state.childIndex]
            if (current is SetDataModel) {
                val subChild = getChildInSet(current, state.subChildIndex+1)//add one for get next
                if (subChild != null) {
                    return subChild
                }
            }

            // check next child in list
            if (timer.items.size <= state.childIndex+1) {
                null
            } else {
                val next = timer.items[state.childIndex+1]
                if (next is SetDataModel) {
                    next.items[0]
                } else {
                    next
                }
            }
        }
    }

    /**
     * Mutates state in place and zeroes the per-interval seconds, recording secTotal as the new
     * start; throws IllegalStateException when no slot or top-level item follows.
     */
    fun nextState(timer: TimerDataModel, state: TimerPresenterState) {
        state.sec = 0
        state.secChildStart = state.secTotal

        val current = timer.items[state.childIndex]
        if (current is SetDataModel && getChildInSet(current, state.subChildIndex+1) != null) {
            state.subChildIndex++
        } else {
            if (timer.items.size <= state.childIndex+1) {
                throw IllegalStateException("last interval")
            }
            state.childIndex++
            state.subChildIndex = 0
        }

    }
    /**
     * Entering a previous set lands on its last slot, so a count of 8 gives subChildIndex 7; at
     * the very start it stays at 0 and still returns true.
     */
    fun backState(timer: TimerDataModel, state: TimerPresenterState): Boolean {
        state.sec = 0
        state.secChildStart = state.secTotal

        if (state.subChildIndex > 0) {
            state.subChildIndex--
        } else if (state.childIndex > 0) {
            val prev = timer.items[state.childIndex-1]
            if (prev is SetDataModel) {
                state.childIndex--
                //last subIndex
                state.subChildIndex = countChildInSet(prev) - 1
            } else {
                state.subChildIndex = 0
                state.childIndex--
            }
        } else {
            state.subChildIndex = 0
        }
        return true
    }

    fun getCurrentLapInSet(set: SetDataModel, index: Int): Int {
        // Cycle length is items.size plus one if there is a rest; with 2 items and a rest, index 4
        // divides to lap 1.
        val lap = index/(set.items.size + if (set.rest > 0) 1 else 0)
        return if (lap % 1 == 0) {
            lap +1
        } else {
            lap
        }
    }
    /**
     * Rests sit only between laps, so there are laps-1 of them: 2 items, 3 laps and rest 30 give
     * 2*3+2 = 8 slots.
     */
    fun countChildInSet(set: SetDataModel): Int {
        var count = set.items.size * set.laps
        count += if (set.rest > 0) {
            set.laps - 1
        } else {
            0
        }
        return count
    }

    private fun getChildInSet(set: SetDataModel, subIndex: Int): TimerChild? {
        // Positions at or past the slot count fall outside the set.
        return if (countChildInSet(set) <= subIndex) {
            null
        } else {
            var subIndex = subIndex
            subIndex %= (set.items.size + if (set.rest > 0) 1 else 0)
            // The slot right after the items is the rest: with 2 items and a rest, 5 % 3 = 2 gives
            // a rest, while 7 % 3 = 1 gives items[1].
            if (set.items.size == subIndex) {
                createRestInterval(set.rest)
            } else {
                set.items[subIndex]
            }
        }
    }

    /**
     * Uses the same slot mapping as getChildInSet for every position from fromIndex to the end,
     * and is empty once fromIndex reaches the count.
     */
    private fun getChildListInSet(set: SetDataModel, fromIndex: Int = 0): List<TimerChild> {
        val modSize = set.items.size + if (set.rest > 0) 1 else 0
        val list = mutableListOf<TimerChild>()
        if (countChildInSet(set) <= fromIndex) {
            return listOf()
        } else {
            for (index in fromIndex until countChildInSet(set)) {
                val subIndex = index % modSize
                val interval = if (set.items.size == subIndex) createRestInterval(set.rest) else set.items[subIndex]
                list.add(interval)
            }
        }
        return list
    }

    fun createRestInterval(sec: Int): IntervalDataModel {
        return IntervalDataModel(Exercise(restName, ""), sec, restColor)
    }
    private fun log(message: String) {
    }
}
