package ru.pritario.chartview.app.widgets.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;

import ru.pritario.chartview.R;
import ru.pritario.chartview.domain.Chart;

/**
 * Base of the chart views: holds the chart, which of its sources are shown, and the visible window
 * as fractions of the whole x span, and draws the shown sources as lines.
 */
public abstract class BaseChartView extends FrameLayout {

    protected Chart chart;
    protected boolean[] visible = new boolean[0];
    protected float start = 0f;
    protected float end = 1f;

    protected final float lineWidth;
    protected final float pointRadius;
    protected final float selectionWidth;
    protected int selectionColor;

    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private long xMin;
    private long xMax;

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseChartView);
        lineWidth = a.getDimension(R.styleable.BaseChartView_chart_lineWidth, dp(2));
        pointRadius = a.getDimension(R.styleable.BaseChartView_chart_pointRadius, dp(4));
        selectionWidth = a.getDimension(R.styleable.BaseChartView_chart_selectionWidth, dp(1));
        selectionColor = a.getColor(R.styleable.BaseChartView_chart_selectionColor, Color.LTGRAY);
        a.recycle();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Chart getChart() {
        return chart;
    }

    public void setChart(Chart chart) {
        this.chart = chart;
        visible = new boolean[chart.getSources().length];
        Arrays.fill(visible, true);
        long[] x = chart.getX();
        xMin = x.length > 0 ? x[0] : 0;
        xMax = x.length > 0 ? x[x.length - 1] : 0;
        start = 0f;
        end = 1f;
        onChartChanged();
        invalidate();
    }

    public void setSourceVisible(int index, boolean isVisible) {
        visible[index] = isVisible;
        onChartChanged();
        invalidate();
    }

    protected void onChartChanged() {
    }

    protected boolean hasData() {
        return chart != null && chart.getX().length > 0;
    }

    /** The x value at a fraction of the whole x span. */
    protected long xAt(float fraction) {
        return xMin + Math.round((xMax - xMin) * (double) fraction);
    }

    /** The last point at or before {@code from}, so that the line enters the window from its edge. */
    protected int firstIndex(long from) {
        long[] x = chart.getX();
        int first = 0;
        for (int i = 0; i < x.length && x[i] <= from; i++) {
            first = i;
        }
        return first;
    }

    /** The first point at or after {@code to}, so that the line leaves the window through its edge. */
    protected int lastIndex(long to) {
        long[] x = chart.getX();
        for (int i = 0; i < x.length; i++) {
            if (x[i] >= to) return i;
        }
        return x.length - 1;
    }

    /** The smallest and largest shown value from {@code first} to {@code last}, or null when no source is shown. */
    protected int[] valueRange(int first, int last) {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        Chart.Source[] sources = chart.getSources();
        for (int s = 0; s < sources.length; s++) {
            if (!visible[s]) continue;
            int[] values = sources[s].getValues();
            for (int i = first; i <= last; i++) {
                min = Math.min(min, values[i]);
                max = Math.max(max, values[i]);
            }
        }
        return min > max ? null : new int[]{min, max};
    }

    protected float xToPx(long x, long from, long to, RectF rect) {
        if (to == from) return rect.centerX();
        return rect.left + (float) ((x - from) / (double) (to - from)) * rect.width();
    }

    protected float yToPx(int value, int min, int max, RectF rect) {
        if (max == min) return rect.centerY();
        return rect.bottom - (float) ((value - (double) min) / ((double) max - min)) * rect.height();
    }

    /** Draws each shown source from {@code first} to {@code last}, with x from..to and values min..max spread over rect. */
    protected void drawLines(Canvas canvas, RectF rect, long from, long to, int min, int max, int first, int last) {
        Chart.Source[] sources = chart.getSources();
        long[] x = chart.getX();
        for (int s = 0; s < sources.length; s++) {
            if (!visible[s]) continue;
            int[] values = sources[s].getValues();
            linePaint.setColor(sources[s].getColor());
            if (first == last) {
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(xToPx(x[first], from, to, rect), yToPx(values[first], min, max, rect), lineWidth, linePaint);
                linePaint.setStyle(Paint.Style.STROKE);
                continue;
            }
            path.reset();
            for (int i = first; i <= last; i++) {
                float px = xToPx(x[i], from, to, rect);
                float py = yToPx(values[i], min, max, rect);
                if (i == first) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            canvas.drawPath(path, linePaint);
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
