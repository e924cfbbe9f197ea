/*
 * Draws stride measures as a line chart inside a base chart widget, with every label and popup
 * value formatted for the current measure type. renderStrides stores the type from the state, sets
 * the title and the day or night colours, then builds a one-source chart from the measures in
 * reverse order. The formatter lambdas read the type field each time they run, so they follow
 * whatever was last rendered.
 */
package ru.pritario.timer.presentation.ui.strides.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.pritario.chartview.app.utils.Colors
import ru.pritario.chartview.app.widgets.charts.BaseChartWidget
import ru.pritario.chartview.domain.Chart
import ru.pritario.chartview.domain.Resolution
import ru.pritario.timer.R
import ru.pritario.timer.domain.color.Color
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.infrastructure.android.NightHelper
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.strides.detail.StridesDetailViewModel
import ru.pritario.timer.presentation.ui.strides.formatter.MeasureFormatter
import ru.pritario.timer.presentation.ui.ttt.SourcePopupAdapter

class StridesChartWidget(
    context: Context,
    attributeSet: AttributeSet
) : BaseChartWidget(context, attributeSet) {

	val logger = LoggerFactory.create(this)

	private var type = MeasuresType.NUMBER

	// Chart values are stored as hundredths of the measured value
	private val valueFormatter = { value: Int -> MeasureFormatter().format(value / 100f, type) }

	init {
		// All four formatter hooks go through valueFormatter, so they share the same scaling and
		// measure type.
		main.chartView.popupAdapterSource = SourcePopupAdapter { value, _ -> valueFormatter(value) }
		details.popupAdapter.setValueFormat { value, _ -> valueFormatter(value) }
		main.chartView.yLabelFormatter = { value, _ -> valueFormatter(value) }
		mainPopupAdapter.setValueFormat { value, _ -> valueFormatter(value) }
		// The source list is hidden because createChart always builds exactly one source.
		findViewById<View>(R.id.chart_sources).visibility = View.GONE
	}

	fun renderStrides(state: StridesDetailViewModel.StridesDetailState) {
		// The type is set before setMainChart so the formatters label the new chart with the new
		// type.
		type = state.strides.measuresType

		main.titleText.text = MeasureFormatter().getTypeName(context, state.strides.measuresType).capitalize()

		colors = Colors(context, if (NightHelper.isNight(context)) Colors.Type.NIGHT else Colors.Type.DAY)

		val measures = state.measures.map { it.measureStrides }.reversed()

		setMainChart(createChart(measures))
	}

	private fun createChart(
		measures: List<MeasureStrides>
	): Chart {
		val timeData = measures.map { it.date }.toLongArray()
		// Scaling truncates: 1.5 becomes 150 and 1.234 becomes 123, so the formatter shows 1.23.
		val valuesData = measures.map { (it.value * 100).toInt() }.toIntArray()

		val source = Chart.Source("", Color.BLUE.color, valuesData)
		return Chart(1, Chart.Type.LINES, Resolution.DAY, timeData, arrayOf(source))
	}

	/**
	 * Detail requests are ignored.
	 */
	override fun onRequestDetails(date: Long) {}
}
