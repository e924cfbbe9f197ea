/*
 * Base fragment that forwards each lifecycle callback to one delegate, which the subclass builds
 * in onCreate. Setup callbacks call super first and then the delegate. Teardown callbacks
 * (onDestroyView, onDestroy) call the delegate before super, so it runs while the view and
 * fragment state are still in place.
 */
package ru.pritario.timer.infrastructure.android.fragment.delegates

import android.os.Bundle
import android.view.View
import ru.pritario.timer.presentation.ui.base.moxy.MvpAppCompatFragment

abstract class LifecycleFragment : MvpAppCompatFragment() {

    /**
     * Set in onCreate, which runs before every other forwarded callback, so later reads find it
     * initialized.
     */
    private lateinit var delegate: FragmentLifecycleDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.onCreateView(this, view)
    }

    override fun onDestroyView() {
        delegate.onDestroyView(this, requireView())
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate = onBuildDelegate()
        delegate.onCreate(this)
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        delegate.onPause(this)
    }

    override fun onDestroy() {
        delegate.onDestroy(this)
        super.onDestroy()
    }

    abstract fun onBuildDelegate(): FragmentLifecycleDelegate

}
