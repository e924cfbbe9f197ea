package ru.pritario.timer.presentation.ui.components.deco.events

/**
 * A move of one DecoView series (or of all, for a negative index) to endPosition, after delay
 * milliseconds and lasting duration milliseconds.
 */
class DecoEvent private constructor(
    val endPosition: Float,
    val index: Int,
    val duration: Long,
    val delay: Long
) {

    class Builder(private val endPosition: Float) {
        private var index = -1
        private var duration = DEFAULT_DURATION
        private var delay = 0L

        fun setIndex(index: Int): Builder {
            this.index = index
            return this
        }

        fun setDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        fun setDelay(delay: Long): Builder {
            this.delay = delay
            return this
        }

        fun build(): DecoEvent = DecoEvent(endPosition, index, duration, delay)
    }

    companion object {
        const val DEFAULT_DURATION = 1000L
    }
}
