/*
 * Lets any Fragment get a ViewModelFactory from the application component, with args defaulting to
 * an empty list.
 */
@file:JvmName("ViewModelFactoryProviderKt")

package ru.pritario.timer.domain.viewmodel

import androidx.fragment.app.Fragment
import ru.pritario.timer.base.TimerApplication

fun Fragment.vmFactory(args: List<*> = listOf<Any>()) =
    TimerApplication.component.viewModelsFactoryProvider().invoke(this, args)
