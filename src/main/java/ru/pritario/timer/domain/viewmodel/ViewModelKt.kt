/*
 * Scope shortcuts that add an ExceptionHandler to the view model and lifecycle coroutine scopes.
 */
@file:JvmName("ViewModelKt")

package ru.pritario.timer.domain.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import ru.pritario.timer.infrastructure.coroutines.dispatchers.ExceptionHandler

/**
 * Recomputed on every access, but it keeps the viewModelScope job, so coroutines still end when
 * the view model is cleared.
 */
val ViewModel.vmScope: CoroutineScope get() = viewModelScope + ExceptionHandler()
/**
 * Cancelled together with the lifecycle when it is destroyed.
 */
val LifecycleOwner.lfScope: CoroutineScope get() = lifecycle.coroutineScope + ExceptionHandler()
