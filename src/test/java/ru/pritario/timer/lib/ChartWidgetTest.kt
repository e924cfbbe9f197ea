/*
 * Inflates the chart layout in a bare activity and feeds HrViewWidget a 60-point line chart with
 * two sources in distinct colours. It then draws the widget into a bitmap and counts the pixels of
 * each exact colour to prove both lines were drawn.
 */
package ru.pritario.timer.lib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import ru.pritario.chartview.app.utils.Colors
import ru.pritario.chartview.domain.Chart
import ru.pritario.chartview.domain.Resolution
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.ttt.HrViewWidget

/**
 * Native graphics make drawing put real pixels into the bitmap. The pixel counts depend on it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartWidgetTest : AppTest() {

    @Test
    fun chartDrawsEachSourceInItsColour() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.fr_chartview)
        val widget = activity.findViewById<HrViewWidget>(R.id.chart)
        val pulse = Color.rgb(230, 30, 40)
        val pace = Color.rgb(30, 60, 220)
        val seconds = 60
        widget.setColors(Colors(activity, Colors.Type.DAY))
        // Points are one second apart. Pulse rises from 90 to 149 and pace falls from 150 to 91,
        // so the lines cross at the 30th point and neither is flat.
        widget.setMainChart(Chart(1, Chart.Type.LINES, Resolution.FIVE_MIN,
            LongArray(seconds) { it * 1000L },
            arrayOf(
                Chart.Source("pulse", pulse, IntArray(seconds) { 90 + it }),
                Chart.Source("pace", pace, IntArray(seconds) { 150 - it })
            )
        ))
        // Until layout runs the widget has zero size, and createBitmap rejects a zero width or
        // height.
        waitUntil { !widget.isLayoutRequested && widget.width > 0 }

        val bitmap = Bitmap.createBitmap(widget.width, widget.height, Bitmap.Config.ARGB_8888)
        widget.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The match is exact on ARGB, so anti-aliased edge pixels do not count. More than 50
        // pixels only asks for a visible stroke in the source's own colour.
        assertTrue("no pulse line", pixels.count { it == pulse } > 50)
        assertTrue("no pace line", pixels.count { it == pace } > 50)
    }
}
