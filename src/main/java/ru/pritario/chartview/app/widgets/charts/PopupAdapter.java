package ru.pritario.chartview.app.widgets.charts;

import android.view.View;
import android.view.ViewGroup;

import ru.pritario.chartview.domain.Chart;

/**
 * Makes the popup a {@link ChartView} shows over the selected point, and fills it for each selection.
 */
public abstract class PopupAdapter {

    public abstract View createView(ViewGroup parent);

    /**
     * @param index   the selected point
     * @param visible which of the chart's sources are shown
     */
    public abstract void bindView(View view, Chart chart, int index, boolean[] visible);
}
