/*
 * Wraps an Async so its source is consumed in the given context; require throws
 * IllegalArgumentException if that context contains a Job.
 */
@file:JvmName("PerformOnKt")

package com.velrevik.async.operators

import kotlinx.coroutines.Job
import ru.pritario.timer.presentation.base.async.Async
import kotlin.coroutines.CoroutineContext

fun <T> Async<T>.performOn(context: CoroutineContext): Async<T> {
    require(context[Job] == null) { "Context cannot contain job in it. Had $context" }
    return AsyncWithCoroutineContext(this, context)
}
