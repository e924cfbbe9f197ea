/*
 * Full-screen fragment with a toolbar. It inflates test_fragment and registers a full-screen
 * delegate and a status-bar inset delegate configured for the toolbar and the container. Once its
 * view is created, it titles the toolbar.
 */
package ru.pritario.timer.presentation.test

import android.os.Bundle
import android.view.View

import ru.pritario.timer.R
import ru.pritario.timer.databinding.TestFragmentBinding
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentFullScreenDelegates
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.android.fragment.delegates.InsetsStatusBarCustomViewDelegate
import ru.pritario.timer.presentation.ui.base.BaseFragment

class TestFragment : BaseFragment(R.layout.test_fragment) {

    /**
     * Binding for test_fragment, obtained through FragmentViewBindingDelegate with this fragment
     * as owner; it is only read in onViewCreated.
     */
    private val binding by FragmentViewBindingDelegate(TestFragmentBinding::class.java, this)

    init {
        // Registered from init, at construction, so both delegates are in place before any
        // lifecycle callback of this fragment runs.
        addDelegate(
            FragmentFullScreenDelegates(),
            InsetsStatusBarCustomViewDelegate(
                listOf(
                    InsetsStatusBarCustomViewDelegate.Setting(
                        R.id.toolbar,
                        256,
                        true
                    ),
                    InsetsStatusBarCustomViewDelegate.Setting(
                        R.id.container,
                        4096,
                        true
                    )
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = "faf"
    }

    override fun onResume() {
        super.onResume()
    }
}
