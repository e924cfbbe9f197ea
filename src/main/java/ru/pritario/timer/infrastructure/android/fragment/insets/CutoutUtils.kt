/*
 * Stores the system bar insets for the whole process from the first inset pass on a view. Status
 * and navigation bar heights are read from the top and bottom sides, and both stay 0 until init
 * has run and an inset pass has arrived.
 */
package ru.pritario.timer.infrastructure.android.fragment.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object CutoutUtils {
    private var cachedInsets: Insets? = null

    val statusBarHeight get() = cachedInsets?.top ?: 0
    val navigationBarHeight get() = cachedInsets?.bottom ?: 0

    fun init(view: View) {
        if (cachedInsets != null) return
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            if (cachedInsets != null) return@setOnApplyWindowInsetsListener insets
            // The listener removes itself after the first pass, so later inset changes never
            // update the cache.
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
            insets.getInsets(WindowInsetsCompat.Type.systemBars())
                .also { cachedInsets = it }
            return@setOnApplyWindowInsetsListener insets
        }
    }
}
