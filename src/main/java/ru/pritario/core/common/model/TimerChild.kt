package ru.pritario.core.common.model

/**
 * copy throws IllegalStateException for implementations other than the three handled types.
 */
interface TimerChild {
    // Deep copy: nested sets and numeric lists are copied element by element
    val copy: TimerChild
        get() = when (this) {
            is IntervalDataModel -> this.copy()
            is SetDataModel -> this.copy(items = items.map { it.copy })
            is NumericDataModel -> this.copy(list.map { it.copy() })
            else -> error("")
        }

    fun duration(): TimerDuration
}
