/*
 * Builds a chart card from an inflated layout that holds two Part groups, a main chart and a
 * details chart, plus a row of source check boxes. setMainChart resets the shared visibility array
 * to all shown, loads the main Part, rebuilds the check boxes and shows the main layout.
 * setDetailsChart loads the details Part with that same array and swaps the layouts. Each Part
 * links its finder to its chart, so dragging the finder moves the chart's range and rewrites the
 * range text. Check boxes write into the shared array and push each change to both Parts, and
 * setColors recolours both Parts and the boxes.
 */
package ru.pritario.chartview.app.widgets.charts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import java.util.Arrays;

import ru.pritario.chartview.R;
import ru.pritario.chartview.app.utils.Colors;
import ru.pritario.chartview.app.utils.Formatters;
import ru.pritario.chartview.domain.Chart;

/**
 * A chart card: a title with the shown date range, the chart, a finder to pick the range and a
 * check box per source. Tapping the popup asks the subclass for details of that point; a details
 * chart takes the main chart's place until its title ("zoom out") is tapped.
 */
public abstract class BaseChartWidget extends FrameLayout {

    /** One chart of the widget with its title, range text, finder and popup. */
    public static final class Part {

        private final ViewGroup layout;
        private final TextView titleText;
        private final TextView rangeText;
        private final ChartView chartView;
        private final ChartFinderView finderView;
        private final ChartPopupAdapter popupAdapter;
        private final Formatters formatters;

        /**
         * Wires the Part's views together: the popup adapter is built here and handed to the chart
         * view, and each range the finder reports is applied to the chart before the range text is
         * refreshed, so the text follows the chart's x bounds.
         */
        Part(ViewGroup layout, TextView titleText, TextView rangeText, ChartView chartView,
             ChartFinderView finderView, Formatters formatters) {
            this.layout = layout;
            this.titleText = titleText;
            this.rangeText = rangeText;
            this.chartView = chartView;
            this.finderView = finderView;
            this.formatters = formatters;
            popupAdapter = new ChartPopupAdapter(formatters);
            chartView.setPopupAdapterSource(popupAdapter);
            finderView.setOnRangeChangeListener((start, end) -> {
                chartView.setRange(start, end);
                updateRangeText();
            });
        }

        public ViewGroup getLayout() {
            return layout;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public ChartView getChartView() {
            return chartView;
        }

        public ChartFinderView getFinderView() {
            return finderView;
        }

        public ChartPopupAdapter getPopupAdapter() {
            return popupAdapter;
        }

        /**
         * Loads the chart into both views, then passes on only the entries marked hidden; shown
         * sources are left as the views' setChart leaves them. The loop stops at the shorter of
         * the array and the source list, so an array built for a chart with a different source
         * count is cut off or ignored past its end.
         */
        void setChart(Chart chart, boolean[] visible) {
            chartView.setChart(chart);
            finderView.setChart(chart);
            for (int s = 0; s < visible.length && s < chart.getSources().length; s++) {
                if (!visible[s]) setSourceVisible(s, false);
            }
            updateRangeText();
        }

        /**
         * Does nothing when no chart is loaded yet or the index is past this chart's sources,
         * which lets the widget send every toggle to the details Part even when that Part holds a
         * chart with fewer sources.
         */
        void setSourceVisible(int index, boolean visible) {
            Chart chart = chartView.getChart();
            if (chart == null || index >= chart.getSources().length) return;
            chartView.setSourceVisible(index, visible);
            finderView.setSourceVisible(index, visible);
        }

        void setColors(Colors colors) {
            titleText.setTextColor(colors.getText());
            rangeText.setTextColor(colors.getText());
            popupAdapter.setColors(colors.getPopup(), colors.getText());
            chartView.setColors(colors);
            finderView.setColors(colors);
        }

        /**
         * Formats the x values at the chart's range fractions through the shared formatters, or
         * clears the text when there is no chart or it has no x values.
         */
        private void updateRangeText() {
            Chart chart = chartView.getChart();
            if (chart == null || chart.getX().length == 0) {
                rangeText.setText("");
                return;
            }
            rangeText.setText(formatters.formatRange(chartView.getRangeStart(), chartView.getRangeEnd()));
        }
    }

    private final Formatters formatters = new Formatters();
    private final Part main;
    private final Part details;
    private final ViewGroup sourcesLayout;
    private Colors colors;
    private Chart mainChart;
    /**
     * Shown flag per source of the main chart, shared with the details Part on each
     * setDetailsChart; it starts empty, so a details chart loaded before any main chart has no
     * sources passed on as hidden.
     */
    private boolean[] visible = new boolean[0];

    public BaseChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.chart_widget, this, true);
        main = new Part(findViewById(R.id.chart_layout), findViewById(R.id.chart_title),
                findViewById(R.id.chart_range), findViewById(R.id.chart_view),
                findViewById(R.id.chart_finder_view), formatters);
        details = new Part(findViewById(R.id.chart_details_layout), findViewById(R.id.chart_details_title),
                findViewById(R.id.chart_details_range), findViewById(R.id.chart_details_view),
                findViewById(R.id.chart_details_finder_view), formatters);
        sourcesLayout = findViewById(R.id.chart_sources);
        // Tapping the main chart's popup hands the selected x to the subclass, and tapping the
        // details title brings the main chart back.
        main.getChartView().setOnPopupClickListener(this::onRequestDetails);
        details.getTitleText().setOnClickListener(v -> showMain());
        setBackgroundColor(getResources().getColor(R.color.background, context.getTheme()));
        // Elevation of two density-independent pixels, e.g. 2 * 3.0 = 6 px on a screen of density
        // 3.
        setElevation(2 * getResources().getDisplayMetrics().density);
    }

    /** The popup of the main chart was tapped at {@code date}, the x value of the selected point. */
    public abstract void onRequestDetails(long date);

    public Part getMain() {
        return main;
    }

    public Part getDetails() {
        return details;
    }

    public ChartPopupAdapter getMainPopupAdapter() {
        return main.getPopupAdapter();
    }

    public Formatters getFormatters() {
        return formatters;
    }

    public Colors getColors() {
        return colors;
    }

    public void setColors(Colors colors) {
        // Kept so that check boxes built later by bindSources also take the text colour, whichever
        // of this and setMainChart runs first.
        this.colors = colors;
        setBackgroundColor(colors.getBackground());
        main.setColors(colors);
        details.setColors(colors);
        // Each child of the sources layout is cast to TextView, which the CheckBox items added by
        // bindSources are.
        for (int i = 0; i < sourcesLayout.getChildCount(); i++) {
            ((TextView) sourcesLayout.getChildAt(i)).setTextColor(colors.getText());
        }
    }

    public void setMainChart(Chart chart) {
        mainChart = chart;
        // A new array of all true per source replaces the old one, so sources hidden for an
        // earlier chart start shown again; the check boxes are rebuilt checked to match.
        visible = new boolean[chart.getSources().length];
        Arrays.fill(visible, true);
        main.setChart(chart, visible);
        bindSources(chart);
        showMain();
    }

    /** Shows {@code chart} in place of the main chart, with the same sources shown. */
    public void setDetailsChart(Chart chart) {
        // Uses the main chart's visibility array, so sources unchecked in the boxes start hidden
        // in the details chart too.
        details.setChart(chart, visible);
        main.getLayout().setVisibility(GONE);
        details.getLayout().setVisibility(VISIBLE);
    }

    private void showMain() {
        // Only swaps visibility; the details chart stays loaded in its Part until another one
        // replaces it.
        details.getLayout().setVisibility(GONE);
        main.getLayout().setVisibility(VISIBLE);
    }

    /**
     * Rebuilds one check box per source, checked to match the all-true array set just before, with
     * the box tinted in the source's colour.
     */
    private void bindSources(Chart chart) {
        sourcesLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Chart.Source[] sources = chart.getSources();
        for (int s = 0; s < sources.length; s++) {
            final int index = s;
            CheckBox box = (CheckBox) inflater.inflate(R.layout.chart_source_item, sourcesLayout, false);
            box.setText(sources[s].getName());
            box.setChecked(true);
            CompoundButtonCompat.setButtonTintList(box, ColorStateList.valueOf(sources[s].getColor()));
            if (colors != null) box.setTextColor(colors.getText());
            box.setOnCheckedChangeListener((button, checked) -> {
                // The listener acts only while the chart it was built for is still the main chart,
                // so its index refers to the current visibility array.
                if (chart != mainChart) return;
                // The choice is recorded first so a details chart loaded later starts with it,
                // then applied to both Parts; the details Part ignores indexes it does not have.
                visible[index] = checked;
                main.setSourceVisible(index, checked);
                details.setSourceVisible(index, checked);
            });
            sourcesLayout.addView(box);
        }
    }
}
