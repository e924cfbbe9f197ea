/*
 * Describes a workout by id, name and description, plus its ordered timers and labels.
 */
package ru.pritario.timer.domain.model

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.label.Label

data class Workout(
    val id: String,
    val name: String,
    val timers: List<TimerDataModel>,
    val labels: List<Label>,
    val description: String,
) {
    companion object {
        /**
         * DEFAULT has empty text fields and no timers or labels, which gives callers a non-null
         * workout value to start from.
         */
        val DEFAULT = Workout(
            id = "",
            name = "",
            timers = emptyList(),
            labels = emptyList(),
            description = "",
        )
    }
}
