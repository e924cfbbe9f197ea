/*
 * Default Dispatcher that pairs one shared scope with the IO and main dispatchers; each one can be
 * swapped through the constructor.
 */
package ru.pritario.timer.infrastructure.coroutines.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DefaultCoroutinesDispatcher(
    override val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + ExceptionHandler(),
    ),
    override val io: CoroutineDispatcher = Dispatchers.IO,
    override val main: CoroutineDispatcher = Dispatchers.Main.immediate,
) : Dispatcher
