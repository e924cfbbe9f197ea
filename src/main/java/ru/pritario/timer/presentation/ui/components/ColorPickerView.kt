/*
 * Lets the user pick a colour by dragging on a saturation/value square or on a hue strip to its
 * right. The colour lives in one HSV array: setColor fills it, touch updates it and getColor reads
 * it back, with alpha kept apart. onSizeChanged lays out both areas and builds the fixed
 * gradients. The square's horizontal gradient depends on the hue, so it is rebuilt on each hue
 * change and cannot exist before the first layout.
 */
package ru.pritario.timer.presentation.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * An HSV colour picker: a saturation/value square and a hue strip beside it. Touch either to
 * change the colour.
 */
class ColorPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val gap = 8 * density
    private val markerRadius = 6 * density

    /**
     * Hue in degrees, then saturation and value in 0..1.
     */
    private val hsv = floatArrayOf(0f, 1f, 1f)

    private val svRect = RectF()
    private val hueRect = RectF()

    private val saturationPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val huePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private val markerShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
        color = 0x66000000
    }

    /**
     * Which area the current gesture started in; later moves keep changing that area even when
     * they leave it.
     */
    private var tracking = NONE
    /**
     * HSV holds no alpha, so the alpha from setColor is kept here and put back by getColor.
     */
    private var colorAlpha = 0xFF

    fun setColor(color: Int) {
        colorAlpha = Color.alpha(color)
        Color.colorToHSV(color, hsv)
        updateSaturationShader()
        invalidate()
    }

    fun getColor(): Int {
        return Color.HSVToColor(colorAlpha, hsv)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 240dp by 180dp unless the parent fixes the size; at density 2 that is 480 by
        // 360 pixels.
        val wanted = (240 * density).toInt()
        val width = resolveSize(wanted, widthMeasureSpec)
        val height = resolveSize(wanted * 3 / 4, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (w - paddingRight).toFloat()
        val bottom = (h - paddingBottom).toFloat()
        // The hue strip takes an eighth of the content width, separated from the square by the
        // gap. For example, 480px wide at density 2 gives a square from 0 to 404 and a strip from
        // 420 to 480.
        val hueWidth = (right - left) / 8f

        svRect.set(left, top, right - hueWidth - gap, bottom)
        hueRect.set(right - hueWidth, top, right, bottom)

        // Black fading in downward over the square lowers value from 1 at the top to 0 at the
        // bottom.
        valuePaint.shader = LinearGradient(
            0f, svRect.top, 0f, svRect.bottom,
            Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP
        )
        // Seven stops from 0 to 360 degrees in 60-degree steps, so the strip starts and ends on
        // the same hue.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        huePaint.shader = LinearGradient(
            0f, hueRect.top, 0f, hueRect.bottom,
            hues, null, Shader.TileMode.CLAMP
        )
        updateSaturationShader()
    }

    private fun updateSaturationShader() {
        if (svRect.isEmpty) return
        // Runs from white at saturation 0 on the left to the full-strength current hue on the
        // right.
        saturationPaint.shader = LinearGradient(
            svRect.left, 0f, svRect.right, 0f,
            Color.WHITE, Color.HSVToColor(floatArrayOf(hsv[0], 1f, 1f)), Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (svRect.isEmpty) return

        canvas.drawRect(svRect, saturationPaint)
        canvas.drawRect(svRect, valuePaint)
        canvas.drawRect(hueRect, huePaint)

        // The marker sits at saturation across and inverted value down, matching track. The wider
        // dark stroke under the white one keeps it visible on light colours.
        val x = svRect.left + hsv[1] * svRect.width()
        val y = svRect.top + (1f - hsv[2]) * svRect.height()
        canvas.drawCircle(x, y, markerRadius, markerShadowPaint)
        canvas.drawCircle(x, y, markerRadius, markerPaint)

        val hueY = hueRect.top + hsv[0] / 360f * hueRect.height()
        canvas.drawLine(hueRect.left, hueY, hueRect.right, hueY, markerShadowPaint)
        canvas.drawLine(hueRect.left, hueY, hueRect.right, hueY, markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tracking = when {
                    svRect.contains(event.x, event.y) -> SATURATION_VALUE
                    // The hue hit area starts half a gap left of the strip and has no right bound,
                    // so touches in the right padding still count.
                    event.x >= hueRect.left - gap / 2 && event.y >= hueRect.top && event.y <= hueRect.bottom -> HUE
                    else -> NONE
                }
                // Returning false on ACTION_DOWN outside both areas means the rest of this gesture
                // is not delivered here.
                if (tracking == NONE) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                track(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> track(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                track(event.x, event.y)
                tracking = NONE
            }
        }
        return true
    }

    private fun track(x: Float, y: Float) {
        when (tracking) {
            SATURATION_VALUE -> {
                hsv[1] = ((x - svRect.left) / svRect.width()).coerceIn(0f, 1f)
                hsv[2] = 1f - ((y - svRect.top) / svRect.height()).coerceIn(0f, 1f)
            }
            HUE -> {
                // Capped just below 360 so the hue stays under a full turn. For example, a touch
                // 25% down the strip gives 90 degrees.
                hsv[0] = (((y - hueRect.top) / hueRect.height()) * 360f).coerceIn(0f, 359.99f)
                updateSaturationShader()
            }
            else -> return
        }
        invalidate()
    }

    private companion object {
        const val NONE = 0
        const val SATURATION_VALUE = 1
        const val HUE = 2
    }
}
