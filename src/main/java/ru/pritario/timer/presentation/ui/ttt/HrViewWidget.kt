/*
 * A chart widget reduced to a single 200 dp main chart for heart-rate display. Its init block
 * formats popup dates and x-axis labels as times through FormatUtil, hides the titles, source
 * list, detail chart and both finder views, and drops the elevation.
 */
package ru.pritario.timer.presentation.ui.ttt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.pritario.chartview.app.widgets.charts.BaseChartWidget
import ru.pritario.timer.R
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.ViewUtils

class HrViewWidget(
    context: Context,
    attributeSet: AttributeSet
) : BaseChartWidget(context, attributeSet) {

    val logger = LoggerFactory.create(this)

    init {
        main.popupAdapter.setDateFormat {
            FormatUtil.timeFormat(it.toInt())
        }
        // The layout params are read, changed and set back so that the new height takes effect.
        val chartView = main.chartView
        val layoutParams = chartView.layoutParams
        layoutParams.height = ViewUtils.dpToPx(200).toInt()
        chartView.layoutParams = layoutParams
        main.chartView.xLabelFormatter = {
            FormatUtil.timeFormat(it.toInt())
        }
        main.layout.findViewById<View>(R.id.title_layout)?.visibility = View.GONE
        main.layout.findViewById<View>(R.id.detail_title_layout)?.visibility = View.GONE
        findViewById<View>(R.id.chart_sources).visibility = View.GONE
        details.chartView.visibility = View.GONE
        main.finderView.visibility = View.GONE
        details.finderView.visibility = View.GONE
        elevation = 0f
    }

    /**
     * Detail requests are ignored, in line with the hidden detail chart.
     */
    override fun onRequestDetails(date: Long) {}
}
