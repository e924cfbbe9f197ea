/*
 * Popup for one chart point. createView inflates the popup without its title. bindView paints a
 * rounded, outlined background and fills one row per source with its name and its value at index.
 * Colors passed to setColors replace the theme colors. Rows are reused across binds and added only
 * when the chart has more sources than rows.
 */
package ru.pritario.timer.presentation.ui.ttt

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.pritario.chartview.R
import ru.pritario.chartview.app.widgets.charts.PopupAdapter
import ru.pritario.chartview.domain.Chart

/**
 * Chart popup that lists only the shown sources, each value written by [valueFormat] (value, precision 0).
 */
class SourcePopupAdapter(
    private val valueFormat: (value: Int, precision: Int) -> String
) : PopupAdapter() {

    private var popupColor: Int? = null
    private var textColor: Int? = null

    fun setColors(popup: Int, text: Int) {
        popupColor = popup
        textColor = text
    }

    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.chart_popup, parent, false).apply {
            findViewById<View>(R.id.chart_popup_title).visibility = View.GONE
        }

    override fun bindView(view: View, chart: Chart, index: Int, visible: BooleanArray) {
        val context = view.context
        // Until setColors runs, both colors fall back to the chart library's popup and text
        // colors.
        val popup = popupColor ?: ContextCompat.getColor(context, R.color.popup)
        val nameColor = textColor ?: ContextCompat.getColor(context, R.color.text)
        val density = context.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            setColor(popup)
            cornerRadius = 6 * density
            // The stroke is at least 1 px wide: density 2.0 gives 2 px, and density 0.75 rounds to
            // 1. Its color keeps the name color's RGB with alpha 0x33, so 0xFF112233 becomes
            // 0x33112233.
            setStroke(maxOf(1, Math.round(density)), (nameColor and 0x00FFFFFF) or 0x33000000)
        }

        val rows = view.findViewById<ViewGroup>(R.id.chart_popup_sources)
        // Rows only grow. Extra rows from a chart with more sources stay in the layout, and the
        // loop below hides them.
        while (rows.childCount < chart.sources.size) {
            LayoutInflater.from(context).inflate(R.layout.chart_popup_item, rows, true)
        }
        for (s in 0 until rows.childCount) {
            val row = rows.getChildAt(s)
            val source = chart.sources.getOrNull(s)
            if (source == null || !visible[s]) {
                row.visibility = View.GONE
                continue
            }
            row.visibility = View.VISIBLE
            row.findViewById<TextView>(R.id.chart_popup_source_name).apply {
                text = source.name
                // An empty name hides only the name view; the value still shows.
                visibility = if (source.name.isEmpty()) View.GONE else View.VISIBLE
                setTextColor(nameColor)
            }
            row.findViewById<TextView>(R.id.chart_popup_source_value).apply {
                text = valueFormat(source.values[index], 0)
                setTextColor(source.color)
            }
        }
    }
}
