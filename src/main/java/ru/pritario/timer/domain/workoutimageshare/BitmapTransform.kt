/*
 * Rotates a photo by the given degrees, makes a mutable copy and draws a white text overlay near
 * its lower part. The overlay is a logo, then "Time" and "Calories" titles above the duration and
 * calories values, separated by a pipe. transform derives one scale factor from the image size and
 * passes it to drawMask. drawMask builds the three paints through initPaints and measures the text
 * bounds to place the pieces left to right. The paints live in lateinit fields, so initPaints must
 * run before they are read.
 */
package ru.pritario.timer.domain.workoutimageshare

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import kotlin.math.min
import ru.pritario.timer.infrastructure.logger.LoggerFactory

class BitmapTransform {

    val logger = LoggerFactory.create("BitmapTransform")

    fun transform(context: Context, bitmap: Bitmap, rotate: Int, imageData: ImageShareWorkoutData): Bitmap {
        log("rotate ${rotate}")

        val w = bitmap.width
        val h = bitmap.height

        val matrix = Matrix()
        if (rotate != 0) matrix.preRotate(rotate.toFloat())

        val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
        val myMutableBitmap = newBitmap.copy(newBitmap.config, true)
        val canvas = Canvas(myMutableBitmap)

        canvas.drawBitmap(myMutableBitmap, 0f, 0f, Paint())
        // The scale is the smaller of height/2800 and width/3000; for a 3000×2800 image both give
        // 1.0, so the value text is 200 px.
        val hi = myMutableBitmap.height / (4 * gradientHeight)
        val wi = myMutableBitmap.width / 3000f
        val index = min(hi, wi)

        log("width= ${myMutableBitmap.width}    widhtIndex ${wi}")
        log("height=${myMutableBitmap.height}    heightIndex ${hi}")
        log("scale ${index}")
        drawMask(index, context, canvas, imageData)
        return myMutableBitmap
    }

    fun log(mes: String) {
    }

    private fun drawMask(scaleIndex: Float, context: Context, canvas: Canvas, data: ImageShareWorkoutData) {
        initPaints(context, scaleIndex)
        val r1 = Rect()
        logoPaint.getTextBounds(LOGO, 0, LOGO.length, r1)
        val r2 = Rect()
        textPaint.getTextBounds(data.duration, 0, data.duration.length, r2)
        val r3 = Rect()
        textPaint.getTextBounds(data.calories, 0, data.calories.length, r3)

        val padding = SIZE_TEXT * scaleIndex

        // The baseline sits one padding above min(height, average of height and width); for a
        // 3000×2800 image at scale 1 that is min(2800, 2900) - 200 = 2600. Titles are raised above
        // it by the duration's text height plus a quarter padding.
        val h = min(canvas.height, (canvas.height + canvas.width) / 2).toFloat() - padding


        val titleH = h - padding / 4f - r2.height()
        // The columns advance by measured text widths: values start two paddings after the logo,
        // the pipe one padding after the duration, and the calories column one padding after the
        // pipe.
        val timeX = r1.width() + padding + padding
        val pipeX = r2.width() + timeX + padding
        val caloriesX = pipeX + padding

        canvas.drawText(LOGO, padding, h, logoPaint)
        canvas.drawText("Time", timeX, titleH, titlePaint)
        canvas.drawText(data.duration, timeX, h, textPaint)
        canvas.drawText("|", pipeX, h, textPaint)
        canvas.drawText("Calories", caloriesX, titleH, titlePaint)
        canvas.drawText(data.calories, caloriesX, h, textPaint)

    }

    lateinit var textPaint: Paint
    lateinit var titlePaint: Paint
    lateinit var logoPaint: Paint

    val gradientHeight = 700f

    fun initPaints(context: Context, scaleIndex: Float) {
        textPaint = Paint().apply {
            typeface = Typeface.createFromAsset(context.assets, "font/barlow-regular.ttf")
            color = Color.WHITE
            isFakeBoldText = true
            textSize = SIZE_TEXT * scaleIndex
            flags = Paint.ANTI_ALIAS_FLAG
        }

        titlePaint = Paint().apply {
            typeface = Typeface.createFromAsset(context.assets, "font/barlow-regular.ttf")
            color = Color.WHITE
            textSize = SIZE_TITLE * scaleIndex
            flags = Paint.ANTI_ALIAS_FLAG
        }
        logoPaint = Paint().apply {
            typeface = Typeface.createFromAsset(context.assets, "font/VartaSemiBold.ttf")
            color = Color.WHITE
            isFakeBoldText = true
            textSize = SIZE_TEXT * scaleIndex
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    companion object {
        const val SIZE_TEXT = 200
        const val SIZE_TITLE = 100
        const val LOGO = "#FITT"
    }

}
