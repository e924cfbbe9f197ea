/*
 * Default toast helpers that pass a text or resource id, with the context from getProvideContext,
 * to Utils.showToast.
 */
package ru.pritario.timer.presentation.ui.base.fragment

import ru.pritario.timer.utils.Utils

interface FragmentToast : FragmentContext {
    fun showToast(message: String) {
        Utils.showToast(getProvideContext(), message)
    }

    fun showToast(res: Int) {
        Utils.showToast(getProvideContext(), res)
    }
}
