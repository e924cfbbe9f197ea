/*
 * Lets a fragment push window insets into the margins or paddings of its root view, using a mask
 * that picks which sides apply. The listener is attached once the view exists and cleared when the
 * view is destroyed. Subclasses override applyWindowInsets to aim the insets at other views.
 */
package ru.pritario.timer.infrastructure.android.fragment.delegates

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import ru.pritario.timer.infrastructure.android.fragment.insets.applyTo

open class InsetStatusBarDelegate(
    // Left, top, right and bottom sides all enabled
    val strategy: Int = 0x1111,
    val usePaddings: Boolean = false,
) : FragmentLifecycleDelegate {

    protected open fun applyWindowInsets(root: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets.applyTo(root, usePaddings, strategy)
    }

    override fun onCreateView(fragment: Fragment, view: View) {
        super.onCreateView(fragment, view)
        // The root argument is the same view the listener is set on, so applying to view is
        // equivalent.
        ViewCompat.setOnApplyWindowInsetsListener(view) { root, insets ->
            applyWindowInsets(view, insets)
        }
    }

    override fun onDestroyView(fragment: Fragment, view: View) {
        super.onDestroyView(fragment, view)
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
    }
}
