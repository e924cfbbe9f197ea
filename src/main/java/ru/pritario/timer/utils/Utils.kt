/*
 * Independent, stateless helpers for locale lookup, color math and formatting, list normalization,
 * a calorie estimate, age from a birth timestamp, toasts and a package check.
 */
package ru.pritario.timer.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.widget.Toast
import ru.pritario.core.common.utils.Helper
import ru.pritario.timer.domain.profile.Gender
import ru.pritario.timer.domain.profile.Male
import java.io.UnsupportedEncodingException
import java.util.Locale

object Utils {
    fun getCurrentLocale(context: Context): Locale {
        // From API 24 the configuration holds a list of locales, and its first entry is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
    }

    /**
     * Only alpha is scaled and rounded, and RGB stay unchanged. For example, alpha 200 with factor
     * 0.5 gives 100.
     */
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha: Int = Math.round(Color.alpha(color) * factor)
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    fun toColorString(color: Int): String {
        // %X prints the whole Int, so a color with a nonzero alpha keeps it: 0xFF112233 gives
        // #FF112233, while 0x112233 gives #112233.
        return java.lang.String.format("#%06X", color)
    }

    // Zeros after the first element are replaced with the previous value
    fun normalize(values: List<Int>): MutableList<out Int> {
        var index = 0
        val result = arrayListOf<Int>()
        values.forEach {
            // For [5, 0, 0, 3, 0] the result is [5, 5, 5, 3, 3], and a leading zero is kept.
            // result always holds an entry at currentIndex - 1, because exactly one value is added
            // per step.
            val currentIndex = index++
            if (it != 0 || currentIndex == 0) {
                result.add(it)
                return@forEach
            }
            result.add(result[currentIndex - 1])
        }
        return result
    }

    fun calculateCalories(gender: Gender, age: Int, time: Float, weight: Float, hr: Int): Int{
        // Male uses one linear formula of age, weight and heart rate, and every other Gender uses
        // the other. The result is scaled by time and truncated toward zero by toInt.
        return when (gender) {
            is Male -> {
                ((age * 0.2017 + weight * 0.1988 + hr * 0.6309 - 55.0969)*time / 4.184).toInt()
            }
            else -> {
                ((age * 0.074 - weight * 0.1263 + hr * 0.4472 - 20.4022)*time / 4.184).toInt()
            }
        }
    }

    fun getAge(birtdate: Long): Int{
        // 31536000000 ms is 365 days, so this counts whole 365-day spans, rounded down.
        return ((System.currentTimeMillis() - birtdate)/31536000000L).toInt()
    }

    @Throws(UnsupportedEncodingException::class)
    fun splitQuery(query: String): Map<String, List<String>> {
        return Helper.splitQuery(query)
    }

    fun showToast(context: Context, msg: Int){
        showToast(context, context.getString(msg))
    }

    fun showToast(context: Context, msg: String){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showTestToast(context: Context, msg: String) {
    }

    fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        // Any exception from getPackageInfo, including the one thrown for an absent package, is
        // read as not installed.
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}
