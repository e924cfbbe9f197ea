/*
 * Draws the chart for the window given by the start and end fractions: onDraw finds the points
 * inside it, fits guides to their value range, then draws guides with value labels, date labels
 * along the bottom, the lines clipped to the plot and the selection. Touches pick the nearest
 * point in the window; the selection drives a popup child view built by the PopupAdapter and
 * placed beside the point, and tapping it reports the point's x to the listener. Changing the
 * range or the chart clears the selection, and each method needing plot bounds recomputes rect
 * first.
 */
package ru.pritario.chartview.app.widgets.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ru.pritario.chartview.R;
import ru.pritario.chartview.app.utils.Colors;
import ru.pritario.chartview.app.utils.Formatters;
import ru.pritario.chartview.domain.Chart;

/**
 * The chart: horizontal guides with value labels, the shown sources as lines over the visible
 * window, date labels below, and on touch the selected point with a popup over it.
 */
public class ChartView extends BaseChartView {

    public interface OnPopupClickListener {
        void onPopupClick(long x);
    }

    /**
     * Number of horizontal guides, at least 2 because drawGuides divides by guidesNumber - 1.
     */
    private final int guidesNumber;
    private final Paint guidePaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint();
    private final RectF rect = new RectF();
    private final Formatters formatters = new Formatters();

    private Function1<Long, String> xLabelFormatter;
    private Function2<Integer, Integer, String> yLabelFormatter;
    private PopupAdapter popupAdapterSource;
    private OnPopupClickListener onPopupClickListener;
    private View popupView;
    /**
     * Index into the chart's x values of the selected point, or -1 for none, which hides the
     * popup.
     */
    private int selectedIndex = -1;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChartView);
        guidesNumber = Math.max(2, a.getInt(R.styleable.ChartView_chart_guidesNumber, 5));
        guidePaint.setColor(a.getColor(R.styleable.ChartView_chart_guidesColor, Color.LTGRAY));
        guidePaint.setStrokeWidth(a.getDimension(R.styleable.ChartView_chart_guidesWidth, dp(1)));
        labelPaint.setColor(a.getColor(R.styleable.ChartView_chart_labelsColor, Color.GRAY));
        labelPaint.setTextSize(a.getDimension(R.styleable.ChartView_chart_labelsTextSize, dp(12)));
        a.recycle();
        pointPaint.setColor(Color.WHITE);
        selectionPaint.setColor(selectionColor);
        selectionPaint.setStrokeWidth(selectionWidth);
    }

    public Function1<Long, String> getXLabelFormatter() {
        return xLabelFormatter;
    }

    public void setXLabelFormatter(Function1<Long, String> xLabelFormatter) {
        this.xLabelFormatter = xLabelFormatter;
        invalidate();
    }

    public Function2<Integer, Integer, String> getYLabelFormatter() {
        return yLabelFormatter;
    }

    /** The formatter gets a guide's value and the power of ten of the step between guides. */
    public void setYLabelFormatter(Function2<Integer, Integer, String> yLabelFormatter) {
        this.yLabelFormatter = yLabelFormatter;
        invalidate();
    }

    public PopupAdapter getPopupAdapterSource() {
        return popupAdapterSource;
    }

    /**
     * Removes the view built by the previous adapter, so the next showPopup creates one with the
     * new adapter.
     */
    public void setPopupAdapterSource(PopupAdapter popupAdapterSource) {
        this.popupAdapterSource = popupAdapterSource;
        if (popupView != null) {
            removeView(popupView);
            popupView = null;
        }
        showPopup();
    }

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }

    /**
     * The selection line takes the guides colour and the point fill the background colour; the
     * open popup is rebound so it picks up adapter colours set just before, as Part.setColors
     * does.
     */
    public void setColors(Colors colors) {
        guidePaint.setColor(colors.getGuides());
        labelPaint.setColor(colors.getLabels());
        pointPaint.setColor(colors.getBackground());
        selectionColor = colors.getGuides();
        selectionPaint.setColor(selectionColor);
        showPopup();
        invalidate();
    }

    /** Shows the part of the chart from {@code start} to {@code end}, fractions of the whole x span. */
    public void setRange(float start, float end) {
        // The selection is cleared as well, since the selected point may fall outside the new
        // window.
        this.start = start;
        this.end = end;
        clearSelection();
        invalidate();
    }

    public long getRangeStart() {
        return xAt(start);
    }

    public long getRangeEnd() {
        return xAt(end);
    }

    @Override
    protected void onChartChanged() {
        clearSelection();
    }

    private void clearSelection() {
        selectedIndex = -1;
        showPopup();
    }

    private float labelHeight() {
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /**
     * Plot area: a label height plus 4dp is kept at the top for the top guide's label, and a label
     * height plus 6dp at the bottom for the date labels.
     */
    private void updateRect() {
        float label = labelHeight();
        rect.set(getPaddingLeft(), getPaddingTop() + label + dp(4),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - label - dp(6));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) return;
        updateRect();
        long from = xAt(start);
        long to = xAt(end);
        int first = firstIndex(from);
        int last = lastIndex(to);
        int[] range = valueRange(first, last);

        int min = 0;
        int max = 0;
        if (range != null) {
            int step = guideStep(range[0], range[1]);
            // floorDiv rounds down for negatives too, e.g. a low value of -7 with step 5 gives
            // -10; the top guide is min plus step times guidesNumber - 1.
            min = Math.floorDiv(range[0], step) * step;
            max = min + step * (guidesNumber - 1);
            drawGuides(canvas, min, step);
        }
        drawXLabels(canvas, from, to, first, last);
        // Without a value range only the date labels are drawn.
        if (range == null) return;

        canvas.save();
        // Clips horizontally only, so segments reaching points just outside the window are cut at
        // the plot edges while the full height stays drawable.
        canvas.clipRect(rect.left, 0, rect.right, getHeight());
        drawLines(canvas, rect, from, to, min, max, first, last);
        canvas.restore();
        drawSelection(canvas, from, to, min, max);
    }

    /**
     * The smallest step of 1, 2, 2.5, 3, 4 or 5 times a power of ten whose guides, starting from a
     * multiple of the step, cover min..max.
     */
    private int guideStep(int min, int max) {
        // Candidates are magnitude times factor / 10; at magnitude 1 the 25 would give 2.5 and is
        // skipped, so steps run 1, 2, 3, 4, 5, 10, 20, 25, 30, 40, 50, 100 and on. With min 3, max
        // 97 and 5 guides, steps up to 20 top out at 80 or less, while 25 gives 0 + 100 ≥ 97, so
        // 25 is returned.
        int[] tenths = {10, 20, 25, 30, 40, 50};
        for (long magnitude = 1; ; magnitude *= 10) {
            for (int factor : tenths) {
                if (magnitude * factor % 10 != 0) continue;
                long candidate = magnitude * factor / 10;
                long low = Math.floorDiv((long) min, candidate) * candidate;
                // The second test ends the search once guidesNumber steps could pass the int
                // range, which also ends the loop for very large max.
                if (low + candidate * (guidesNumber - 1) >= max || candidate >= Integer.MAX_VALUE / guidesNumber) {
                    return (int) candidate;
                }
            }
        }
    }

    private void drawGuides(Canvas canvas, int min, int step) {
        // Precision is the step's power of ten, e.g. step 25 gives 1 and step 2 gives 0, and is
        // passed to the label formatter.
        int precision = (int) Math.floor(Math.log10(step));
        float textOffset = dp(4) + labelPaint.getFontMetrics().descent;
        labelPaint.setTextAlign(Paint.Align.LEFT);
        for (int k = 0; k < guidesNumber; k++) {
            int value = min + step * k;
            // k = 0 lies on the plot bottom and k = guidesNumber - 1 on its top; each label is
            // drawn just above its line.
            float y = rect.bottom - rect.height() * k / (guidesNumber - 1);
            canvas.drawLine(rect.left, y, rect.right, y, guidePaint);
            String label = yLabelFormatter != null
                    ? yLabelFormatter.invoke(value, precision)
                    : formatters.formatNumber(value, precision);
            canvas.drawText(label, rect.left, y - textOffset, labelPaint);
        }
    }

    private String xLabel(long x) {
        return xLabelFormatter != null ? xLabelFormatter.invoke(x) : formatters.formatAxisDate(x, chart.getResolution());
    }

    /**
     * Labels every 2^n-th point, with n as small as lets the labels stand apart, so the same points
     * keep their labels while the window moves.
     */
    private void drawXLabels(Canvas canvas, long from, long to, int first, int last) {
        long[] x = chart.getX();
        // The wider of the first and last labels stands in for every label's width when working
        // out how many fit.
        float labelWidth = Math.max(labelPaint.measureText(xLabel(x[first])), labelPaint.measureText(xLabel(x[last])));
        int shown = 0;
        for (int i = first; i <= last; i++) {
            if (x[i] >= from && x[i] <= to) shown++;
        }
        // fits counts labels with 16dp gaps across the plot width, at least 1; step doubles until
        // shown / step is within it, e.g. 30 shown and 6 fitting goes 1, 2, 4, 8 and stops at 8.
        int fits = Math.max(1, (int) (rect.width() / (labelWidth + dp(16))));
        int step = 1;
        while (shown / step > fits) {
            step *= 2;
        }
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = getHeight() - getPaddingBottom() - labelPaint.getFontMetrics().descent;
        for (int i = first; i <= last; i++) {
            // Choosing by index modulo step rather than by place in the window keeps labels on the
            // same points as the window slides.
            if (i % step != 0 || x[i] < from || x[i] > to) continue;
            float px = xToPx(x[i], from, to, rect);
            String label = xLabel(x[i]);
            float half = labelPaint.measureText(label) / 2;
            // Holds each label's centre at least half its width from either side so the label
            // stays wholly inside the view.
            px = Math.max(half, Math.min(getWidth() - half, px));
            canvas.drawText(label, px, baseline, labelPaint);
        }
    }

    private void drawSelection(Canvas canvas, long from, long to, int min, int max) {
        if (selectedIndex < 0) return;
        float px = xToPx(chart.getX()[selectedIndex], from, to, rect);
        canvas.drawLine(px, rect.top, px, rect.bottom, selectionPaint);
        Chart.Source[] sources = chart.getSources();
        for (int s = 0; s < sources.length; s++) {
            if (!visible[s]) continue;
            float py = yToPx(sources[s].getValues()[selectedIndex], min, max, rect);
            // Each shown source gets a dot at the selected point, filled with pointPaint and then
            // drawn again with linePaint in the source's colour.
            canvas.drawCircle(px, py, pointRadius, pointPaint);
            linePaint.setColor(sources[s].getColor());
            canvas.drawCircle(px, py, pointRadius, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) return false;
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps the parent from taking the gesture while the touch moves across points;
                // the selection and popup stay after the finger lifts.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                select(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Selects the point in the window nearest to {@code touchX}. */
    private void select(float touchX) {
        updateRect();
        long from = xAt(start);
        long to = xAt(end);
        long[] x = chart.getX();
        int nearest = -1;
        float distance = Float.MAX_VALUE;
        // Only points within from..to are compared; if there are none, nearest stays -1 and the
        // popup is hidden.
        for (int i = firstIndex(from); i <= lastIndex(to); i++) {
            if (x[i] < from || x[i] > to) continue;
            float d = Math.abs(xToPx(x[i], from, to, rect) - touchX);
            if (d < distance) {
                distance = d;
                nearest = i;
            }
        }
        // Rebinds and redraws only when the nearest point changes, not on every move.
        if (nearest != selectedIndex) {
            selectedIndex = nearest;
            showPopup();
            invalidate();
        }
    }

    /** Shows the popup beside the selected point, on whichever side it fits, or hides it. */
    private void showPopup() {
        if (selectedIndex < 0 || popupAdapterSource == null || !hasData()) {
            if (popupView != null) popupView.setVisibility(GONE);
            return;
        }
        // The popup view is created once per adapter and added as a child; its click reports the x
        // of whichever point is selected at tap time.
        if (popupView == null) {
            popupView = popupAdapterSource.createView(this);
            popupView.setOnClickListener(v -> {
                if (onPopupClickListener != null && selectedIndex >= 0) {
                    onPopupClickListener.onPopupClick(chart.getX()[selectedIndex]);
                }
            });
            addView(popupView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        popupView.setVisibility(VISIBLE);
        popupAdapterSource.bindView(popupView, chart, selectedIndex, visible);

        updateRect();
        int available = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        // Measured no wider than the space inside the padding, so its width is known before it is
        // placed.
        popupView.measure(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = popupView.getMeasuredWidth();
        float px = xToPx(chart.getX()[selectedIndex], xAt(start), xAt(end), rect);
        // Placed 12dp right of the point, or 12dp left of it when it would pass the plot's right
        // edge, then kept off the left edge: with px 300, width 120, rect.right 400 and dp(12) =
        // 12, 312 + 120 passes 400, so left becomes 168.
        float left = px + dp(12);
        if (left + width > rect.right) left = px - dp(12) - width;
        left = Math.max(rect.left, left);
        // Padding is subtracted from the plot coordinates before they are used as translations;
        // the popup's top is level with the plot's top.
        popupView.setTranslationX(left - getPaddingLeft());
        popupView.setTranslationY(rect.top - getPaddingTop());
    }
}
