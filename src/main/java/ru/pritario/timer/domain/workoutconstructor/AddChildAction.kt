/*
 * Action pairing an index path with a TimerChild to add.
 */
package ru.pritario.timer.domain.workoutconstructor

import ru.pritario.core.common.model.TimerChild

data class AddChildAction(val path: List<Int>, val child: TimerChild) : Action
