/*
 * Draws a filled circle of one colour behind the image. While pressed, the fill turns a lighter or
 * darker shade and a translucent ring appears. setColor derives the pressed shade from the base
 * colour, setPressed swaps between the two, and onDraw sizes the ring and fill from the view's
 * bounds.
 */
package ru.pritario.timer.presentation.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ru.pritario.timer.R;

/**
 * A round swatch of one colour, drawn behind the image; while pressed it changes shade and shows a
 * ring.
 */
public class CircleButton extends AppCompatImageView {

    /**
     * Amount added to or taken from each RGB channel to make the pressed shade.
     */
    private static final int PRESSED_SHADE = 24;
    /**
     * Alpha of the pressed ring, out of 255.
     */
    private static final int PRESSED_RING_ALPHA = 75;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int defaultColor = Color.WHITE;
    private int pressedColor = Color.WHITE;
    private float pressedRingWidth;

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Made focusable and clickable so the view takes presses and its pressed state changes. The
     * ring width is 4dp unless cb_pressedRingWidth is set.
     */
    public CircleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);

        circlePaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);

        pressedRingWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());
        int color = Color.WHITE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleButton, defStyleAttr, 0);
            color = a.getColor(R.styleable.CircleButton_cb_color, color);
            pressedRingWidth = a.getDimension(R.styleable.CircleButton_cb_pressedRingWidth, pressedRingWidth);
            a.recycle();
        }
        setColor(color);
    }

    public void setColor(int color) {
        defaultColor = color;
        pressedColor = highlight(color, PRESSED_SHADE);
        circlePaint.setColor(isPressed() ? pressedColor : defaultColor);
        ringPaint.setColor(pressedColor);
        // Set after setColor, because setColor replaces the alpha with the colour's own.
        ringPaint.setAlpha(PRESSED_RING_ALPHA);
        invalidate();
    }

    public int getColor() {
        return defaultColor;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Fields get their values only after the superclass constructor returns, so a call made
        // during it finds circlePaint null.
        if (circlePaint == null) {
            return;
        }
        circlePaint.setColor(pressed ? pressedColor : defaultColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float cx = width / 2f;
        float cy = height / 2f;
        float outer = Math.min(width, height) / 2f;
        // The fill is always inset by the ring width, so it keeps its size when pressed. For
        // example, a 48px view with an 8px ring has outer 24 and fill radius 16, and the ring
        // stroke centred at 20 covers 16 to 24.
        float radius = Math.max(0f, outer - pressedRingWidth);
        if (isPressed() && pressedRingWidth > 0f) {
            ringPaint.setStrokeWidth(pressedRingWidth);
            canvas.drawCircle(cx, cy, outer - pressedRingWidth / 2f, ringPaint);
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);
        super.onDraw(canvas);
    }

    /**
     * Lightens dark and middle colours; darkens light ones, which have no room to lighten.
     */
    private static int highlight(int color, int amount) {
        // A channel sum above 600 counts as light. For example, (250,250,250) sums to 750 and
        // darkens to (226,226,226), while (100,150,200) sums to 450 and lightens to (124,174,224).
        // Channels are clamped to 0..255, and alpha is kept.
        int shift = Color.red(color) + Color.green(color) + Color.blue(color) > 3 * 200 ? -amount : amount;
        int r = Math.max(0, Math.min(255, Color.red(color) + shift));
        int g = Math.max(0, Math.min(255, Color.green(color) + shift));
        int b = Math.max(0, Math.min(255, Color.blue(color) + shift));
        return Color.argb(Color.alpha(color), r, g, b);
    }
}
