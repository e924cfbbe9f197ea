/*
 * Fragment that drives a DecoView arc chart with a grey background track and an orange data
 * series, both ranged 0 to 50. Three buttons act as text readouts of the animation. onViewCreated
 * finds the views, adds the background series, then adds the data series with its three progress
 * listeners, then queues events. This order matters because the indices returned by addSeries are
 * the targets that createEvents passes to each event. On each animation tick the listeners write
 * the percent filled, the distance remaining and the current distance into the buttons.
 */
package ru.pritario.timer.presentation.ui.components.deco

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.components.deco.charts.SeriesItem
import ru.pritario.timer.presentation.ui.components.deco.events.DecoEvent

class TestDecoFragment : BaseFragment() {

    override val layoutRes = R.layout.fr_deco

    /**
     * Upper bound of both series ranges and the value the background track is filled to.
     */
    private val mSeriesMax = 50f
    lateinit var mDecoView: DecoView
    lateinit var button1: Button
    lateinit var button2: Button
    lateinit var button3: Button
    private var mBackIndex = 0
    private var mSeries1Index = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDecoView = view.findViewById(R.id.dynamicArcView)
        button1 = view.findViewById(R.id.button_1)
        button2 = view.findViewById(R.id.button_2)
        button3 = view.findViewById(R.id.button_3)
        createBackSeries()
        createDataSeries1()
        createEvents()
    }

    private fun createBackSeries() {
        val seriesItem = SeriesItem.Builder(Color.parseColor("#FFE2E2E2"))
                .setRange(0f, mSeriesMax, 0f)
                .setInitialVisibility(true)
                .build()
        // The stored index lets createEvents target this series.
        mBackIndex = mDecoView.addSeries(seriesItem)
    }

    private fun createDataSeries1() {
        val seriesItem1 = SeriesItem.Builder(Color.parseColor("#FFFF8800"))
                .setRange(0f, mSeriesMax, 0f)
                .setInitialVisibility(false)
                .build()
        seriesItem1.addArcSeriesItemListener(object : SeriesItem.SeriesItemListener {
            override fun onSeriesItemAnimationProgress(percentComplete: Float, currentPosition: Float) {
                // Normalizes the position to 0..1 within the series range. For example, position
                // 25 in 0..50 gives 0.5, shown as 50%.
                val percentFilled = (currentPosition - seriesItem1.minValue) / (seriesItem1.maxValue - seriesItem1.minValue)
                button1.text = String.format("%.0f%%", percentFilled * 100)
            }

            override fun onSeriesItemDisplayProgress(percentComplete: Float) {}
        })
        seriesItem1.addArcSeriesItemListener(object : SeriesItem.SeriesItemListener {
            override fun onSeriesItemAnimationProgress(percentComplete: Float, currentPosition: Float) {
                // Distance left to the range maximum: at position 12.5 with max 50 the text reads
                // 37.5 Km to goal.
                button2.text = String.format("%.1f Km to goal", seriesItem1.maxValue - currentPosition)
            }

            override fun onSeriesItemDisplayProgress(percentComplete: Float) {}
        })
        seriesItem1.addArcSeriesItemListener(object : SeriesItem.SeriesItemListener {
            override fun onSeriesItemAnimationProgress(percentComplete: Float, currentPosition: Float) {
                // Whole numbers only, with half rounded up, so position 12.5 shows as 13 Km.
                button3.text = String.format("%.0f Km", currentPosition)
            }

            override fun onSeriesItemDisplayProgress(percentComplete: Float) {}
        })
        mSeries1Index = mDecoView.addSeries(seriesItem1)
    }

    private fun createEvents() {
        mDecoView.executeReset()
        // Zero duration and delay move the background track straight to mSeriesMax.
        mDecoView.addEvent(DecoEvent.Builder(mSeriesMax)
                .setIndex(mBackIndex)
                .setDuration(0L)
                .setDelay(0L)
                .build())
        // The initially hidden data series animates to 50 over 1500 ms after a 30 ms delay, and
        // this animation drives the listeners above.
        mDecoView.addEvent(DecoEvent.Builder(50f)
                .setIndex(mSeries1Index)
                .setDuration(1500L)
                .setDelay(30L)
                .build())
        // Blanks the buttons so they stay empty until the first animation tick writes to them.
        resetText()
    }

    fun resetText() {
        button1.text = ""
        button2.text = ""
        button3.text = ""
    }
}
