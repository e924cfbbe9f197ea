/*
 * Hosts the main screen: a bottom bar that switches between the timers-and-catalog tab and the
 * profile tab inside a child container, plus an options menu for pro and settings. The nested
 * Navigator keeps one fragment per tab in the child fragment manager and hides or shows them
 * instead of replacing them, so each tab keeps its state. The fragment tells the Navigator when it
 * resumes or pauses, which decides how commits are made. It saves the current tab name so that a
 * recreated Navigator knows which fragment is visible. The presenter refreshes the pro menu item
 * on each resume.
 */
package ru.pritario.timer.presentation.ui.main.navigation

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomnavigation.BottomNavigationView

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.databinding.FrMainBinding
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.BackButtonListener
import ru.pritario.timer.utils.ViewUtils

class MainNavigationFragment : BaseFragment(R.layout.fr_main), MainNavigationView, BackButtonListener {

    companion object {
        fun newInstance() = MainNavigationFragment()
    }

    private val binding by FragmentViewBindingDelegate(FrMainBinding::class.java, this)
    override var optionsMenuId = R.menu.menu_main_options

    /**
     * Injection runs at construction, before any lifecycle callback can read injected members.
     */
    init {
        TimerApplication.getComponent().inject(this)
    }

    private val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"
    private val bottomBar by bindView<BottomNavigationView>(R.id.navigation)

    lateinit var navigator: Navigator

    @InjectPresenter
    lateinit var presenter: MainNavigationPresenter

    @ProvidePresenter
    fun providePresenter() = MainNavigationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When nothing was saved, the Navigator starts from MAIN.
        val currentTab = savedInstanceState?.getString(STATE_CURRENT_TAB) ?: ""
        navigator = Navigator(childFragmentManager, R.id.container_child, currentTab)
        // Only on first creation: after recreation the child fragment manager restores the tab
        // fragments itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            navigator.showMain(0)
        }
    }

    /**
     * Back on the main tab is not consumed (false). On any other tab, selecting the main item runs
     * the bar's listener, which switches to MAIN, and back is consumed.
     */
    override fun onBackPressed() = if (binding.navigation.selectedItemId == R.id.main) false else {
        binding.navigation.selectedItemId = R.id.main
        true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.app_name)
        setTitle(title)

        // Returning true marks the tapped item as selected. A tap on the tab already shown changes
        // nothing, because showFragment ignores a tab equal to currentTab.
        bottomBar.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.main -> navigator.showMain(1)
                R.id.profile -> {
                    navigator.showProfile(0)
                }
            }
            true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The enum name is stored so the Navigator constructor can restore it with valueOf.
        outState.putString(STATE_CURRENT_TAB, navigator.currentTab.name)
    }

    /**
     * When the user is pro the menu item is hidden, and the icon is tinted with the accent color
     * either way. A missing toolbar, menu or item makes this do nothing, and let {} turns the
     * result into Unit for the interface.
     */
    override fun showPro(isPro: Boolean) = toolbar?.menu?.findItem(R.id.menu_pro)?.run {
        isVisible = !isPro
        icon?.let { ViewUtils.tintDrawable(it, ContextCompat.getColor(requireContext(), R.color.colorAccent)) }
    }.let {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_pro -> {
                presenter.onClickPro()
                true
            }
            R.id.mnuSettings -> {
                presenter.onClickSettings()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The presenter re-reads the pro flag, then the Navigator returns to plain commit.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
        navigator.onParentResume()
    }

    override fun onPause() {
        // Marked inactive before super.onPause, so commits from here on allow state loss.
        navigator.onParentPause()
        super.onPause()
    }

    /**
     * Each switch opens a transaction in the transaction field, fills it and commits it in one
     * call chain, so the field holds a live transaction only between beginTransaction and
     * commitTransaction.
     */
    class Navigator(
        private val fragmentManager: FragmentManager,
        private val containerId: Int,
        currentTab: String
    ) {

        private var transaction: FragmentTransaction? = null
        private var active = false
        /**
         * Restored from the saved enum name. An unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        internal var currentTab = if (currentTab.isEmpty()) NavigationTab.MAIN else NavigationTab.valueOf(currentTab)

        /**
         * True while the container is still empty, that is, before any tab fragment has been
         * added.
         */
        private fun isFirstTab(): Boolean {
            return fragmentManager.findFragmentById(containerId) == null
        }

        private fun showFragment(tab: NavigationTab, animate: Boolean) {
            // The first fragment is added without animation or hiding anything, and it is recorded
            // as current even if it differs from the restored tab.
            if (isFirstTab()) {
                beginTransaction()

                transaction!!.add(containerId, newFragment(tab), tab.tag)

                commitTransaction()
                currentTab = tab
            } else {
                // Switching to the tab already shown opens no transaction.
                if (tab != currentTab) {
                    beginTransaction()

                    if (animate) {
                        setAnimation(currentTab, tab)
                    }
                    showNextFragment(tab, currentTab)

                    commitTransaction()
                    currentTab = tab
                }
            }
        }

        private fun setAnimation(previousTab: NavigationTab, tab: NavigationTab) {
            // Direction follows tab position. PROFILE (1) to MAIN (0) has 1 > 0 and uses the
            // to_right pair, while MAIN to PROFILE uses the to_left pair.
            if (previousTab.number > tab.number) {
                transaction!!.setCustomAnimations(R.anim.to_right_in, R.anim.to_right_out)
            } else {
                transaction!!.setCustomAnimations(R.anim.to_left_in, R.anim.to_left_out)
            }
        }

        private fun showNextFragment(nextTab: NavigationTab, previousTab: NavigationTab) {
            // Hiding instead of removing keeps the previous tab's fragment and its state in the
            // manager. A tab's fragment is created only the first time that tab is shown.
            val previousFragment = fragmentManager.findFragmentByTag(previousTab.tag)
            if (previousFragment != null) {
                transaction!!.hide(previousFragment)
            }

            val nextFragment = fragmentManager.findFragmentByTag(nextTab.tag)
            if (nextFragment != null) {
                transaction!!.show(nextFragment)
            } else {
                transaction!!.add(containerId, newFragment(nextTab), nextTab.tag)
            }
        }

        private fun newFragment(tab: NavigationTab): Fragment {
            // Any tag other than the profile tag yields the timers-and-catalog screen.
            return when (tab.tag) {
                TAG_PROFILE -> Screens.ProfileCabinet().getFragment()
                TAG_MAIN -> Screens.TimersAndCatalog().getFragment()
                else -> Screens.TimersAndCatalog().getFragment()
            }
        }

        // While the parent is paused, state loss is allowed on commit
        private fun commitTransaction() {
            // commit throws IllegalStateException once the host has saved its state, which can
            // happen between onPause and onResume.
            if (active) {
                transaction!!.commit()
            } else {
                transaction!!.commitAllowingStateLoss()
            }
        }

        private fun beginTransaction() {
            transaction = fragmentManager.beginTransaction()
        }

        private fun showFragment(menu: NavigationTab, tabByNumber: NavigationTab, animate: Boolean) {
            showFragment(menu, animate)
        }

        /**
         * previousItem must be 0 or 1, because getTabByNumber throws for any other value.
         * Animation is requested but applies only when a fragment already exists in the container.
         */
        fun showMain(previousItem: Int) {
            showFragment(NavigationTab.MAIN, NavigationTab.getTabByNumber(previousItem), true)
        }

        fun showProfile(previousItem: Int) {
            showFragment(NavigationTab.PROFILE, NavigationTab.getTabByNumber(previousItem), true)
        }

        fun onParentPause() {
            active = false
        }

        fun onParentResume() {
            active = true
        }
    }
}
