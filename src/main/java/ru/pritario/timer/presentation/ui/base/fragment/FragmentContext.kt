/*
 * Supplies the Context that default methods in derived fragment interfaces rely on.
 */
package ru.pritario.timer.presentation.ui.base.fragment

import android.content.Context

interface FragmentContext {
    fun getProvideContext(): Context
}
