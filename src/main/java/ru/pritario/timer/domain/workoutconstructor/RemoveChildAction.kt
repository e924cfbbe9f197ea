/*
 * Action naming the position to remove under an index path.
 */
package ru.pritario.timer.domain.workoutconstructor

data class RemoveChildAction(val path: List<Int>, val pos: Int) : Action
