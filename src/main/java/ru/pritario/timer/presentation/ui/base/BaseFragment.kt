/*
 * Base fragment that inflates its layout, sets up a toolbar found by id, and on every resume
 * repaints the root background, picks status bar icon contrast from night mode and logs an
 * open-screen event. The toolbar field is filled only in onViewCreated, so showHome, showClose and
 * setTitle do nothing before that point or when the layout has no R.id.toolbar view. Lifecycle
 * delegates added with addDelegate are merged into a single composite when LifecycleFragment asks
 * onBuildDelegate for one. Animation hooks and the analytics instance come from the implemented
 * interfaces.
 */
package ru.pritario.timer.presentation.ui.base

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.bumptech.glide.request.target.FixedSizeDrawable

import ru.pritario.droidtools.library.binding.Bindings
import ru.pritario.timer.R
import ru.pritario.timer.design.theme.ThemeHelper
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.infrastructure.android.NightHelper
import ru.pritario.timer.infrastructure.android.fragment.delegates.CompositeLifecycleDelegate
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentLifecycleDelegate
import ru.pritario.timer.infrastructure.android.fragment.delegates.LifecycleFragment
import ru.pritario.timer.infrastructure.android.getColorCompat
import ru.pritario.timer.infrastructure.android.getDrawableCompat
import ru.pritario.timer.presentation.ui.base.fragment.FragmentContext
import ru.pritario.timer.presentation.ui.base.fragment.FragmentToast
import ru.pritario.timer.presentation.ui.common.BackButtonListener
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.utils.ViewUtils

abstract class BaseFragment(
    @LayoutRes val layoutId: Int = 0,
    private val screenName: AnalyticsScreenName = DoNotTrack
) : LifecycleFragment(),
    FragmentAnalytics,
    FragmentContext,
    FragmentToast,
    BaseFragmentAnimationDelegate,
    BackButtonListener {

    /**
     * Passes layoutId 0, so onCreateView inflates layoutRes instead.
     */
    constructor(screenName: AnalyticsScreenName) : this(0, screenName)

    /**
     * Converts the ScreenNames value with screenName() before handing it to the primary
     * constructor.
     */
    constructor(
        layoutId: Int,
        screenNames: GeneralAnalytics.ScreenNames
    ) : this(layoutId, screenNames.screenName())

    /**
     * Read only when layoutId is 0, so a subclass using that path must override this with a real
     * layout.
     */
    @Suppress("DEPRECATION")
    @Deprecated(message = "use constructor")
    open val layoutRes = 0

    /**
     * Turned into a MenuLayout in onViewCreated, and only while toolbarMenu is still None, so an
     * explicit toolbarMenu wins.
     */
    @Deprecated(message = "use toolbarMenu")
    open var optionsMenuId = 0

    /**
     * Only a MenuLayout value makes the toolbar inflate a menu and tint its icons; None leaves the
     * toolbar without a menu.
     */
    open var toolbarMenu: ToolbarMenu = None

    /**
     * Applied to the root view on each onResume, after the view exists.
     */
    open val backgroundColorId = R.color.background_content

    /**
     * Stays null when the inflated layout has no view with R.id.toolbar.
     */
    protected var toolbar: Toolbar? = null

    /**
     * Order of addition is kept in the array handed to CompositeLifecycleDelegate.
     */
    private val fragmentDelegates by lazy { arrayListOf<FragmentLifecycleDelegate>() }

    // Falls back to the deprecated layoutRes when no layoutId is given
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = layoutId.takeIf { it != 0 }?.let { inflater.inflate(it, container, false) }
        ?: inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Bindings.invalidate(this)
        // The deprecated menu id must be mapped before the toolbar block below, which reads
        // toolbarMenu.
        @Suppress("DEPRECATION")
        if (optionsMenuId != 0 && toolbarMenu is None) {
            toolbarMenu = MenuLayout(optionsMenuId)
        }

        toolbar = view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            (activity as? AppCompatActivity)?.supportActionBar?.title = ""

            val menuId = (toolbarMenu as? MenuLayout)?.menuId
            if (menuId != null) {
                inflateMenu(menuId)
            }
            // Routes toolbar item clicks into onOptionsItemSelected, so subclasses handle them
            // through the usual options-menu override.
            setOnMenuItemClickListener { item ->
                onOptionsItemSelected(item)
            }

            // Tints every icon with R.color.toolbar_icon, but only for a MenuLayout menu; items
            // without an icon are skipped.
            for (i in 0 until menu.size()) {
                menu.getItem(i)
                    ?.takeIf { toolbarMenu is MenuLayout }
                    ?.icon
                    ?.let { icon ->
                        ViewUtils.tintDrawable(icon, requireContext().getColorCompat(R.color.toolbar_icon))
                    }
            }
        }
    }

    override fun getProvideContext(): Context {
        return requireContext()
    }

    override fun onResume() {
        // Runs on every resume, so a changed backgroundColorId takes effect when the fragment
        // returns to the foreground.
        view?.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorId))
        prepareWindow()
        super.onResume()

        // With the default DoNotTrack nothing is sent; with a ScreenName an event is sent on each
        // resume, including returns from other screens.
        if (screenName is ScreenName) {
            analytics.track(GeneralAnalytics.OpenScreenEvent(screenName.name, screenName.params(this)))
        }
    }

    /**
     * With withCircleBg the icon is wrapped to a fixed 32 by 32 dp size; otherwise the plain back
     * icon is used.
     */
    fun showHome(withCircleBg: Boolean = false, callback: (() -> Unit)? = null) {
        toolbar?.apply {
            navigationIcon = if (withCircleBg) {
                FixedSizeDrawable(
                    requireContext()
                        .getDrawableCompat(R.drawable.ic_toolbar_back_with_bg),
                    ViewUtils.dpToPx(32).toInt(),
                    ViewUtils.dpToPx(32).toInt()
                )
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolba_back)
            }?.also {
                ViewUtils.tintDrawable(it, ContextCompat.getColor(requireContext(), R.color.toolbar_icon))
            }
        }
        // The callback runs first and cannot stop the back press that follows.
        toolbar?.setNavigationOnClickListener {
            callback?.invoke()
            activity?.onBackPressed()
        }
    }

    /**
     * Same flow as showHome but with a close icon.
     */
    fun showClose(callback: (() -> Unit)? = null) {
        toolbar?.apply {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_24dp)
                ?.also {
                    ViewUtils.tintDrawable(it, ContextCompat.getColor(requireContext(), R.color.toolbar_icon))
                }
        }
        toolbar?.setNavigationOnClickListener {
            callback?.invoke()
            activity?.onBackPressed()
        }
    }

    fun setTitle(title: String) {
        toolbar?.title = title
    }

    /**
     * Returns null for ids the delegate does not handle.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return getAnimator(requireContext(), nextAnim, enter)
    }


    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return getAnimation(requireContext(), nextAnim, enter)
    }

    fun addDelegate(vararg delegate: FragmentLifecycleDelegate) {
        fragmentDelegates.addAll(delegate)
    }

    /**
     * Final so the composite is always built from delegates registered with addDelegate; only
     * those added before this call are included.
     */
    final override fun onBuildDelegate(): FragmentLifecycleDelegate {
        return CompositeLifecycleDelegate(*fragmentDelegates.toTypedArray())
    }

    protected fun setStatusBarColor(@ColorRes statusBarColorId: Int) {
        // A value of -1 skips the update, and only a MainActivity host applies the color.
        if (statusBarColorId != -1) {
            val actionActivity = (requireActivity() as? MainActivity)
            actionActivity?.updateStatusBarColor(statusBarColorId)
        }
    }

    private fun prepareWindow() {
        // Night mode gets light status bar icons, day mode dark ones, to contrast with the bar.
        if (NightHelper.isNight(requireContext())) {
            ThemeHelper.setLightStatusBarIcon(requireActivity().window)
        } else {
            ThemeHelper.setDarkStatusBarIcon(requireActivity().window)
        }
    }
}
