/*
 * Applies insets to several child views looked up by id under the fragment root, each with its own
 * side mask and its own choice of padding or margin.
 */
package ru.pritario.timer.infrastructure.android.fragment.delegates

import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.WindowInsetsCompat
import ru.pritario.timer.infrastructure.android.fragment.insets.applyTo

class InsetsStatusBarCustomViewDelegate(
    val settings: List<Setting>
) : InsetStatusBarDelegate() {

    override fun applyWindowInsets(root: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Ids with no matching view are skipped. Since applyTo hands back the same insets object,
        // the result is the incoming insets whether none, one or many views matched.
        return settings.mapNotNull {
            root.findViewById<View>(it.id)?.let { view -> insets.applyTo(view, it.usePaddings, it.strategy) }
        }.lastOrNull() ?: insets
    }

    class Setting(
        @IdRes val id: Int,
        // Left, top, right and bottom sides all enabled
        val strategy: Int = 0x1111,
        val usePaddings: Boolean = false
    )
}
