package ru.pritario.timer.presentation.ui.components.deco.charts

/**
 * One arc of a DecoView: its colour, its value range, where it starts and whether it shows at
 * first.
 */
class SeriesItem private constructor(builder: Builder) {

    val color: Int = builder.color
    val minValue: Float = builder.minValue
    val maxValue: Float = builder.maxValue
    val initialValue: Float = builder.initialValue
    val initialVisibility: Boolean = builder.initialVisibility

    /**
     * Stroke width in pixels; 0 or less takes the view's width.
     */
    val lineWidth: Float = builder.lineWidth

    private val listeners = mutableListOf<SeriesItemListener>()

    val seriesItemListeners: List<SeriesItemListener>
        get() = listeners

    fun addArcSeriesItemListener(listener: SeriesItemListener) {
        listeners.add(listener)
    }

    fun removeArcSeriesItemListener(listener: SeriesItemListener) {
        listeners.remove(listener)
    }

    interface SeriesItemListener {
        /**
         * percentComplete is the fraction of the running move done; currentPosition is in
         * minValue..maxValue.
         */
        fun onSeriesItemAnimationProgress(percentComplete: Float, currentPosition: Float)

        /**
         * percentComplete is the fraction of the range that the arc shows.
         */
        fun onSeriesItemDisplayProgress(percentComplete: Float)
    }

    class Builder(internal val color: Int) {
        internal var minValue = 0f
        internal var maxValue = 100f
        internal var initialValue = 0f
        internal var initialVisibility = true
        internal var lineWidth = -1f

        fun setRange(minValue: Float, maxValue: Float, initialValue: Float): Builder {
            require(maxValue > minValue) { "maxValue must be greater than minValue" }
            this.minValue = minValue
            this.maxValue = maxValue
            this.initialValue = initialValue.coerceIn(minValue, maxValue)
            return this
        }

        fun setInitialVisibility(visible: Boolean): Builder {
            initialVisibility = visible
            return this
        }

        fun setLineWidth(lineWidth: Float): Builder {
            this.lineWidth = lineWidth
            return this
        }

        fun build(): SeriesItem = SeriesItem(this)
    }
}
