/*
 * Draws a whole chart in miniature, shades what lies outside a window given by the start and end
 * fractions, and lets touches move that window. A down event picks what to drag, either edge or
 * the whole window, and stores the touch x and the window at that moment. Each move shifts the
 * window from those stored values, clamps it, reports the new fractions to the listener and
 * redraws. Nothing is drawn or handled until the view has data, and setRange sets the window
 * without calling the listener.
 */
package ru.pritario.chartview.app.widgets.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import ru.pritario.chartview.R;
import ru.pritario.chartview.app.utils.Colors;

/**
 * The whole chart in small with a window over it: dragging the window's edges or the window itself
 * picks the part of the x span the chart above shows.
 */
public class ChartFinderView extends BaseChartView {

    public interface OnRangeChangeListener {
        void onRangeChanged(float start, float end);
    }

    /**
     * Which part of the window the current gesture moves; it is reset to DRAG_NONE on up or
     * cancel.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_START = 1;
    private static final int DRAG_END = 2;
    private static final int DRAG_WINDOW = 3;

    private final Paint foregroundPaint = new Paint();
    private final Paint framePaint = new Paint();
    private final RectF rect = new RectF();
    private final float handleWidth;
    private final float touchSlop;

    private OnRangeChangeListener onRangeChangeListener;
    private int drag = DRAG_NONE;
    /**
     * Touch x and window fractions at the down event; each move sets the window from the drag's
     * total offset against these rather than adding up step by step.
     */
    private float downX;
    private float downStart;
    private float downEnd;

    public ChartFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChartFinderView);
        // Colours come from the view's XML attributes, with the given fallbacks, until setColors
        // replaces them.
        foregroundPaint.setColor(a.getColor(R.styleable.ChartFinderView_chart_foregroundColor, 0xB3F5F8F9));
        framePaint.setColor(a.getColor(R.styleable.ChartFinderView_chart_frameColor, 0xFFC0D1E1));
        a.recycle();
        handleWidth = dp(6);
        touchSlop = dp(16);
    }

    public void setOnRangeChangeListener(OnRangeChangeListener onRangeChangeListener) {
        this.onRangeChangeListener = onRangeChangeListener;
    }

    public void setColors(Colors colors) {
        foregroundPaint.setColor(colors.getFinderForeground());
        framePaint.setColor(colors.getFinderFrame());
        invalidate();
    }

    public void setRange(float start, float end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    private void updateRect() {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) return;
        updateRect();
        int last = chart.getX().length - 1;
        int[] range = valueRange(0, last);
        if (range != null) {
            RectF lines = new RectF(rect.left, rect.top + dp(2), rect.right, rect.bottom - dp(2));
            // The lines span the full x range, fractions 0 to 1, inset 2dp top and bottom,
            // whatever window is shown.
            drawLines(canvas, lines, xAt(0f), xAt(1f), range[0], range[1], 0, last);
        }

        // Window edges in pixels: with rect from 0 to 300, start 0.2 and end 0.6, left is 60 and
        // right is 180.
        float left = rect.left + rect.width() * start;
        float right = rect.left + rect.width() * end;
        canvas.drawRect(rect.left, rect.top, left, rect.bottom, foregroundPaint);
        canvas.drawRect(right, rect.top, rect.right, rect.bottom, foregroundPaint);

        float border = dp(1);
        // Handles of handleWidth sit inside the window at each edge, joined by 1dp frame lines
        // along the top and bottom.
        canvas.drawRect(left, rect.top, left + handleWidth, rect.bottom, framePaint);
        canvas.drawRect(right - handleWidth, rect.top, right, rect.bottom, framePaint);
        canvas.drawRect(left + handleWidth, rect.top, right - handleWidth, rect.top + border, framePaint);
        canvas.drawRect(left + handleWidth, rect.bottom - border, right - handleWidth, rect.bottom, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) return false;
        updateRect();
        float width = rect.width();
        if (width <= 0) return false;
        ViewParent parent = getParent();
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float left = rect.left + width * start;
                float right = rect.left + width * end;
                // The start edge is taken only when the touch lies in the window's left half, so
                // on a narrow window with both edges within touchSlop a touch right of centre
                // grabs the end edge. A touch outside the window and away from both edges returns
                // false and the gesture is not taken.
                if (Math.abs(x - left) <= touchSlop && x < (left + right) / 2) {
                    drag = DRAG_START;
                } else if (Math.abs(x - right) <= touchSlop) {
                    drag = DRAG_END;
                } else if (x > left && x < right) {
                    drag = DRAG_WINDOW;
                } else {
                    drag = DRAG_NONE;
                    return false;
                }
                downX = x;
                downStart = start;
                downEnd = end;
                // Stops the parent, such as a scrolling container, from taking the gesture while
                // the window is dragged; released again on up or cancel.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) return false;
                // Offset of the drag as a fraction of the width, e.g. a 30 px drag on a 300 px
                // rect gives 0.1.
                float shift = (x - downX) / width;
                // Narrowest window, two handles plus touchSlop, as a fraction capped at 1: with
                // handleWidth 6 px, touchSlop 16 px and width 280 px it is 28 / 280 = 0.1.
                float minWidth = Math.min(1f, (handleWidth * 2 + touchSlop) / width);
                if (drag == DRAG_START) {
                    // Each edge is bounded by the other edge's current value, so start stays at
                    // least minWidth below end and end at least minWidth above start.
                    start = clamp(downStart + shift, 0f, end - minWidth);
                } else if (drag == DRAG_END) {
                    end = clamp(downEnd + shift, start + minWidth, 1f);
                } else {
                    // Moving the whole window keeps its length from the down event and clamps
                    // start so the window stays within 0..1.
                    float length = downEnd - downStart;
                    start = clamp(downStart + shift, 0f, 1f - length);
                    end = start + length;
                }
                if (onRangeChangeListener != null) onRangeChangeListener.onRangeChanged(start, end);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag = DRAG_NONE;
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
