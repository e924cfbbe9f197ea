/*
 * Applies workout-constructor actions to a TimerDataModel tree and returns a new state each time.
 * The reducer sends each edit action to a handler that copies the state and calls
 * newTimerChildList with the action's path and a list-editing callback. newTimerChildList walks
 * the tree through nested sets and runs the callback only on the list found at that path. Every
 * transition is logged with the old and new trees.
 */
package ru.pritario.timer.domain.workoutconstructor

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.infrastructure.logger.LoggerFactory

@Suppress("MagicNumber", "MaxLineLength")
private val logger = LoggerFactory.create("workoutConstructorLog")

private val stateLog: (TimerDataModel) -> String = {
    "${it.name}\n${childLog(it.items, 1)}"
}

/**
 * Prefixes each child with "----" repeated once per nesting level and with its index; an empty
 * list renders as an empty string.
 */
private val childLog: (List<TimerChild>, Int) -> String = { list, level ->
    list
        .takeIf { it.isNotEmpty() }
        ?.withIndex()?.joinToString("\n") { (i, ch) -> "${"----".repeat(level)} $i| ${chLog(ch, level)}" }
        .orEmpty()
}

/**
 * A set's children are rendered one level deeper, so children of a top-level set (level 1) get
 * "--------".
 */
private val chLog: (TimerChild, Int) -> String = { ch, level ->
    when (ch) {
        is SetDataModel -> "Set ${ch.name} laps:${ch.laps} rest:${ch.rest} \n${childLog(ch.items, level + 1)}"
        is IntervalDataModel -> "Interval ${ch.exercise.name}"
        is NumericDataModel -> "Numeric ${ch.list.joinToString("|") { it.exercise.name }}"
        else -> "$ch"
    }
}

private val addChild: (AddChildAction, state: TimerDataModel) -> TimerDataModel = { action, state ->
    state.copy(
        id = state.id,
        name = state.name,
        items = newTimerChildList(
            items = state.items,
            callbackPath = action.path,
            callback = { it.toMutableList().apply { add(action.child) } }
        )
    )
}

/**
 * removeAt throws if pos falls outside the list found at the path.
 */
private val removeChild: (RemoveChildAction, state: TimerDataModel) -> TimerDataModel = { action, state ->
    state.copy(
        id = state.id,
        name = state.name,
        items = newTimerChildList(
            items = state.items,
            callbackPath = action.path,
            callback = { it.toMutableList().apply { removeAt(action.pos) } }
        )
    )
}


/**
 * set replaces the child at pos and throws if pos is out of range.
 */
private val updateChild: (SetChildAction, state: TimerDataModel) -> TimerDataModel = { action, state ->
    state.copy(
        id = state.id,
        name = state.name,
        items = newTimerChildList(
            items = state.items,
            callbackPath = action.path,
            callback = { it.toMutableList().apply { set(action.pos, action.child) } }
        )
    )
}

internal fun workoutConstructorReducer(action: Action, oldState: TimerDataModel): TimerDataModel {
    val newState = when (action) {
        is AddChildAction -> addChild(action, oldState)
        is SetChildAction -> updateChild(action, oldState)
        is RemoveChildAction -> removeChild(action, oldState)
        is SetWorkoutAction -> action.model.copy()
        else -> oldState.copy()
    }

    logger.trace("\n\n\uD83E\uDE83 $action\n➡️ ${stateLog(oldState)}\n⬅️ ${stateLog(newState)}")
    return newState
}

// Rebuilds the tree of children, replacing the list found at callbackPath with the callback's result.
private fun newTimerChildList(
    items: List<TimerChild>,
    callbackPath: List<Int>,
    callback: (List<TimerChild>) -> List<TimerChild>,
    itemsPath: List<Int> = emptyList()
): List<TimerChild> {
    return mutableListOf<TimerChild>().apply {
        // A path such as [2, 0] matches when recursion has entered the set at root index 2 and
        // then its set at index 0. If no list matches, the callback never runs and the tree comes
        // back unchanged.
        if (callbackPath == itemsPath) {
            addAll(callback(items))
        } else {
            items.forEachIndexed { i, ch ->
                if (ch is SetDataModel) {
                    val children = newTimerChildList(
                        items = ch.items,
                        callbackPath = callbackPath,
                        callback = callback,
                        itemsPath = itemsPath + i
                    )
                    // Every set is rebuilt, not only those on the path; non-set children are
                    // reused as they are.
                    add(SetDataModel(name = ch.name, rest = ch.rest, laps = ch.laps, items = children))
                } else {
                    add(ch)
                }
            }
        }
    }
}
