/*
 * Forwards every fragment lifecycle callback to a fixed array of delegates, calling them in the
 * order they were passed, so one fragment can combine several behaviors behind a single delegate.
 */
package ru.pritario.timer.infrastructure.android.fragment.delegates

import android.view.View
import androidx.fragment.app.Fragment

class CompositeLifecycleDelegate(private vararg val delegates: FragmentLifecycleDelegate) :
    FragmentLifecycleDelegate {

    override fun onCreate(fragment: Fragment) {
        delegates.forEach {
            it.onCreate(fragment)
        }
    }

    override fun onDestroy(fragment: Fragment) {
        delegates.forEach {
            it.onDestroy(fragment)
        }
    }

    override fun onCreateView(fragment: Fragment, view: View) {
        delegates.forEach {
            it.onCreateView(fragment, view)
        }
    }

    override fun onDestroyView(fragment: Fragment, view: View) {
        delegates.forEach {
            it.onDestroyView(fragment, view)
        }
    }

    override fun onResume(fragment: Fragment) {
        delegates.forEach {
            it.onResume(fragment)
        }
    }

    override fun onPause(fragment: Fragment) {
        delegates.forEach {
            it.onPause(fragment)
        }
    }

    operator fun plus(delegate: CompositeLifecycleDelegate): CompositeLifecycleDelegate {
        // Builds a new composite with this one's delegates first, then the other's; neither input
        // is changed and duplicates are kept.
        return CompositeLifecycleDelegate(*(this.delegates.toList() + delegate.delegates.toList()).toTypedArray())
    }
}
