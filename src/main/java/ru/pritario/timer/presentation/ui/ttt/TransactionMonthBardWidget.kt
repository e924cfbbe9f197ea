/*
 * Shows only the main chart of the inherited chart widget. The init block hides the title layouts,
 * the details chart and both finder views. Popups on the main chart go through a
 * SourcePopupAdapter that formats their numbers with the widget's formatters.
 */
package ru.pritario.timer.presentation.ui.ttt

import android.content.Context
import android.util.AttributeSet
import android.view.View

import org.slf4j.Logger

import ru.pritario.chartview.app.utils.Colors
import ru.pritario.chartview.app.widgets.charts.BaseChartWidget
import ru.pritario.chartview.domain.Chart
import ru.pritario.timer.R
import ru.pritario.timer.infrastructure.logger.LoggerFactory

open class TransactionMonthBardWidget(context: Context, attributeSet: AttributeSet) :
    BaseChartWidget(context, attributeSet) {

    val logger: Logger = LoggerFactory.create(this)
    /**
     * The adapter supplies each value and its precision, and the inherited formatters turn them
     * into the popup text.
     */
    val detailsPopupAdapter = SourcePopupAdapter { value, precision ->
        formatters.formatNumber(value, precision)
    }

    init {
        main.chartView.setPopupAdapterSource(detailsPopupAdapter)
        main.layout.findViewById<View>(R.id.title_layout)?.visibility = View.GONE
        main.layout.findViewById<View>(R.id.detail_title_layout)?.visibility = View.GONE
        details.chartView.visibility = View.GONE
        main.finderView.visibility = View.GONE
        details.finderView.visibility = View.GONE
    }

    override fun onRequestDetails(date: Long) {
    }

    override fun setColors(colors: Colors) {
        // The popup adapter gets the popup and text colors first, and then the base class applies
        // the full palette.
        detailsPopupAdapter.setColors(colors.popup, colors.text)
        super.setColors(colors)
    }

    override fun setMainChart(chart: Chart) {
        super.setMainChart(chart)
    }
}
