/*
 * A named timer whose duration is the sum of its top-level items.
 */
package ru.pritario.core.common.model

import ru.pritario.core.infrastructure.identifier.IdentifierGenerator

data class TimerDataModel(
    val id: String = IdentifierGenerator.generateId(),
    var name: String,
    val items: List<TimerChild>
) {
    /**
     * Lets callers omit the id, so a new one is generated.
     */
    constructor(name: String, items: List<TimerChild>) : this(IdentifierGenerator.generateId(), name, items)

    fun duration(): TimerDuration {
        return items.sumByDuration { it.duration() }
    }
}
