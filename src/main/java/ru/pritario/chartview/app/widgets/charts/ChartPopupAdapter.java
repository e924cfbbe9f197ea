/*
 * Fills the chart popup view: bindView sets a rounded background, writes the selected point's x as
 * the title and fills one row per source with its name and value. Date and value text come from
 * the optional format functions when set, otherwise from the shared Formatters. Colours come from
 * setColors once called, otherwise from the app's popup and text colour resources. The same view
 * is rebound on each selection, so rows are added as needed and never removed.
 */
package ru.pritario.chartview.app.widgets.charts;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ru.pritario.chartview.R;
import ru.pritario.chartview.app.utils.Formatters;
import ru.pritario.chartview.domain.Chart;

/**
 * The chart popup: the date of the selected point, then the name and value of each shown source.
 */
public class ChartPopupAdapter extends PopupAdapter {

    private final Formatters formatters;
    private Function1<Long, String> dateFormat;
    private Function2<Integer, Integer, String> valueFormat;
    /**
     * Null until setColors is called; bindView then falls back to colour resources.
     */
    private Integer popupColor;
    private Integer textColor;

    public ChartPopupAdapter(Formatters formatters) {
        this.formatters = formatters;
    }

    public void setDateFormat(Function1<Long, String> dateFormat) {
        this.dateFormat = dateFormat;
    }

    /** The format gets the value and a precision of 0. */
    public void setValueFormat(Function2<Integer, Integer, String> valueFormat) {
        this.valueFormat = valueFormat;
    }

    public void setColors(int popup, int text) {
        popupColor = popup;
        textColor = text;
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.chart_popup, parent, false);
    }

    @Override
    public void bindView(View view, Chart chart, int index, boolean[] visible) {
        int popup = popupColor != null ? popupColor : ContextCompat.getColor(view.getContext(), R.color.popup);
        int text = textColor != null ? textColor : ContextCompat.getColor(view.getContext(), R.color.text);
        view.setBackground(background(view, popup, text));

        long x = chart.getX()[index];
        TextView title = view.findViewById(R.id.chart_popup_title);
        title.setText(dateFormat != null ? dateFormat.invoke(x) : formatters.formatPopupDate(x, chart.getResolution()));
        title.setTextColor(text);

        ViewGroup rows = view.findViewById(R.id.chart_popup_sources);
        Chart.Source[] sources = chart.getSources();
        // Adds rows until there is one per source; rows left over from a chart with more sources
        // stay in place and are hidden below.
        while (rows.getChildCount() < sources.length) {
            LayoutInflater.from(view.getContext()).inflate(R.layout.chart_popup_item, rows, true);
        }
        for (int s = 0; s < rows.getChildCount(); s++) {
            View row = rows.getChildAt(s);
            // A row is hidden when no source matches it or its source is not shown; visible needs
            // at least as many entries as the chart has sources.
            if (s >= sources.length || !visible[s]) {
                row.setVisibility(View.GONE);
                continue;
            }
            row.setVisibility(View.VISIBLE);
            int value = sources[s].getValues()[index];
            TextView name = row.findViewById(R.id.chart_popup_source_name);
            name.setText(sources[s].getName());
            name.setTextColor(text);
            TextView valueText = row.findViewById(R.id.chart_popup_source_value);
            // Values are written with precision 0, and drawn in the source's colour while the name
            // uses the text colour.
            valueText.setText(valueFormat != null ? valueFormat.invoke(value, 0) : formatters.formatNumber(value, 0));
            valueText.setTextColor(sources[s].getColor());
        }
    }

    /** A rounded card in the popup colour with a faint border in the text colour. */
    static GradientDrawable background(View view, int popup, int text) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(popup);
        drawable.setCornerRadius(6 * density);
        // Stroke is at least 1 px, the density rounded, e.g. 3 px at density 2.75; its colour
        // keeps the text colour's red, green and blue and sets the alpha to 0x33 so the border is
        // faint.
        drawable.setStroke(Math.max(1, Math.round(density)), (text & 0x00FFFFFF) | 0x33000000);
        return drawable;
    }
}
