/*
 * Paints a filled bar behind the text that covers a percentage of the view's width. The percentage
 * and bar colour come from the ptv_value and ptv_barColor attributes or from the setters. onDraw
 * turns the stored percentage into pixels on every draw.
 */
package ru.pritario.timer.presentation.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ru.pritario.timer.R;

/**
 * A TextView whose background is a bar filled from the start edge to value percent of its width.
 */
public class ProgressTextView extends AppCompatTextView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;

    public ProgressTextView(Context context) {
        this(context, null);
    }

    public ProgressTextView(Context context, @Nullable AttributeSet attrs) {
        // Passes the platform textViewStyle as the default style, so the view is styled like a
        // plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ProgressTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setStyle(Paint.Style.FILL);
        int color = Color.LTGRAY;
        int progress = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressTextView, defStyleAttr, 0);
            color = a.getColor(R.styleable.ProgressTextView_ptv_barColor, color);
            progress = a.getInt(R.styleable.ProgressTextView_ptv_value, progress);
            a.recycle();
        }
        barPaint.setColor(color);
        setValue(progress);
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public int getBarColor() {
        return barPaint.getColor();
    }

    /**
     * Percent of the width to fill, clamped to 0..100.
     */
    public void setValue(int value) {
        // For example, 150 is stored as 100 and -5 as 0.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 200px view at value 30 gets a 60px bar; value 0 draws nothing.
        float width = getWidth() * value / 100f;
        if (width > 0f) {
            // In right-to-left layouts the bar grows from the right edge instead.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                canvas.drawRect(getWidth() - width, 0f, getWidth(), getHeight(), barPaint);
            } else {
                canvas.drawRect(0f, 0f, width, getHeight(), barPaint);
            }
        }
        // The bar is painted before the text so the text stays on top.
        super.onDraw(canvas);
    }
}
