package data

import ru.pritario.timer.domain.color.Color

/**
 * Interval colour strings of the level checks, taken from the app's palette.
 */
object TTColors {
    val GREEN = Color.GREEN.colorRgb
    val RED = Color.RED.colorRgb
}
