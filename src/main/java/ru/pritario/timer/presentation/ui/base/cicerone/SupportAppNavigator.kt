/*
 * Turns router commands into fragment transactions in one container, or into activity starts.
 * Forward and Replace tag the back-stack entries they add with the screen key. BackTo finds its
 * target by that key, and Back and BackTo pop those entries. With an empty stack, Back finishes
 * the activity.
 */
package ru.pritario.timer.presentation.ui.base.cicerone

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.pritario.timer.R
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * Applies the router's commands to the app's SupportAppScreens: a fragment screen goes into
 * containerId (Forward keeps the one before it in the back stack), an activity screen is started.
 */
open class SupportAppNavigator(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator {

    constructor(activity: FragmentActivity, containerId: Int) :
        this(activity, activity.supportFragmentManager, containerId)

    /**
     * Commands are applied in the given order.
     */
    override fun applyCommands(commands: Array<out Command>) {
        commands.forEach { applyCommand(it) }
    }

    /**
     * Command types other than these four are ignored.
     */
    protected open fun applyCommand(command: Command) {
        when (command) {
            is Forward -> forward(command.screen as SupportAppScreen)
            is Replace -> replace(command.screen as SupportAppScreen)
            is BackTo -> backTo(command.screen as SupportAppScreen?)
            is Back -> back()
        }
    }

    private fun forward(screen: SupportAppScreen) {
        val fragment = screen.fragment
        // A null fragment marks an activity screen; if it gives no intent either, nothing happens.
        if (fragment == null) {
            screen.getActivityIntent(activity)?.let { activity.startActivity(it) }
            return
        }
        // The four animations are enter, exit, popEnter and popExit, so going back plays the
        // reverse slide.
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.to_left_in, R.anim.to_left_out, R.anim.to_right_in, R.anim.to_right_out)
            .replace(containerId, fragment)
            .addToBackStack(screen.screenKey)
            .commit()
    }

    private fun replace(screen: SupportAppScreen) {
        val fragment = screen.fragment
        if (fragment == null) {
            screen.getActivityIntent(activity)?.let {
                activity.startActivity(it)
                // Finishing the current activity makes the new one replace it rather than stack on
                // top.
                activity.finish()
            }
            return
        }
        // Popping the top entry and then pushing the new one keeps the stack depth the same. At
        // the root, the fragment is swapped with no back-stack entry, so back from it finishes the
        // activity.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(screen.screenKey)
                .commit()
        } else {
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commit()
        }
    }

    private fun back() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    private fun backTo(screen: SupportAppScreen?) {
        if (screen == null) {
            backToRoot()
            return
        }
        val key = screen.screenKey
        // Searched first so that a key missing from the stack falls back to the root instead of
        // doing nothing.
        val found = (0 until fragmentManager.backStackEntryCount)
            .any { fragmentManager.getBackStackEntryAt(it).name == key }
        if (found) {
            // Flags of 0 keep the matching entry and pop only those above it.
            fragmentManager.popBackStack(key, 0)
        } else {
            backToRoot()
        }
    }

    private fun backToRoot() {
        // A null name with INCLUSIVE pops every entry, leaving the fragment that was committed
        // without a back-stack entry.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
