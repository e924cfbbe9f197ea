/*
 * Builds a FragmentViewBindingDelegate for binding type T, taking its class from the reified type
 * parameter.
 */
package ru.pritario.timer.infrastructure.android.fragment.delegates

import androidx.viewbinding.ViewBinding
import ru.pritario.timer.presentation.ui.base.BaseFragment

inline fun <reified T : ViewBinding> BaseFragment.viewBinding() =
    FragmentViewBindingDelegate(T::class.java, this)
