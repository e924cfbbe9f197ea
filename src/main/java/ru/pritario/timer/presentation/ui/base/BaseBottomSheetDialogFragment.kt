/*
 * Base for bottom sheets that inflate one layout and can report analytics and show toasts. Screen
 * tracking happens in onResume, so it fires on every return to the sheet.
 */
package ru.pritario.timer.presentation.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.presentation.ui.base.fragment.FragmentToast

/**
 * A bottom sheet showing layoutId. Like BaseFragment, it sends the open-screen event on each
 * resume when given a ScreenName.
 */
abstract class BaseBottomSheetDialogFragment(
    @LayoutRes private val layoutId: Int,
    private val screenName: AnalyticsScreenName = DoNotTrack
) : BottomSheetDialogFragment(), FragmentAnalytics, FragmentToast {

    /**
     * Inflated without attaching, since the dialog fragment places the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutId, container, false)

    /**
     * Context for FragmentToast; requireContext throws when the fragment is not attached.
     */
    override fun getProvideContext(): Context = requireContext()

    override fun onResume() {
        super.onResume()
        // DoNotTrack is not a ScreenName, so an untracked sheet sends nothing.
        if (screenName is ScreenName) {
            analytics.track(GeneralAnalytics.OpenScreenEvent(screenName.name, screenName.params(this)))
        }
    }
}
