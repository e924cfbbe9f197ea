/*
 * Lets a fragment draw under the status bar and, optionally, the navigation bar. Layout flags are
 * set when the view is created, and bar colors turn transparent on resume and go back to the
 * content background on pause. The top and bottom switches pick which bars are covered, and bottom
 * also gates the navigation bar color changes.
 */
package ru.pritario.timer.infrastructure.android.fragment.delegates

import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.pritario.timer.R
import ru.pritario.timer.design.theme.ThemeHelper

class FragmentFullScreenDelegates(val top: Boolean = true, val bottom: Boolean = true) :
    FragmentLifecycleDelegate {

    override fun onCreateView(fragment: Fragment, view: View) {
        setNoLimitsFlag(fragment)
    }

    override fun onDestroyView(fragment: Fragment, view: View) {
        clearNoLimitFlag(fragment)
    }

    override fun onResume(fragment: Fragment) {
        ThemeHelper.updateStatusBarColor(
            fragment.requireActivity().window,
            fragment.requireContext(),
            R.color.transparent
        )
        if (bottom) {
            fragment.requireActivity().window.navigationBarColor =
                ContextCompat.getColor(fragment.requireContext(), R.color.transparent)
        }
    }

    override fun onPause(fragment: Fragment) {
        // Restores the content background so screens shown afterward get opaque bars.
        ThemeHelper.updateStatusBarColor(
            fragment.requireActivity().window,
            fragment.requireContext(),
            R.color.background_content
        )
        if (bottom) {
            fragment.requireActivity().window.navigationBarColor =
                ContextCompat.getColor(fragment.requireContext(), R.color.background_content)
        }
    }

    private fun setNoLimitsFlag(fragment: Fragment) {
        // Clears translucent status so that the transparent status bar color set on resume is
        // used.
        fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val flags = if (top) {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // Replaces the whole visibility mask; for example, top false and bottom true yields
        // LAYOUT_STABLE plus LAYOUT_HIDE_NAVIGATION.
        fragment.requireView().systemUiVisibility = (
                if (bottom) {
                    flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                } else {
                    flags
                }
                )
    }

    private fun clearNoLimitFlag(fragment: Fragment) {
        fragment.requireActivity().window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
}
