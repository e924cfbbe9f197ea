/*
 * Action putting a TimerChild at pos under an index path.
 */
package ru.pritario.timer.domain.workoutconstructor

import ru.pritario.core.common.model.TimerChild

data class SetChildAction(val path: List<Int>, val pos: Int, val child: TimerChild) : Action
