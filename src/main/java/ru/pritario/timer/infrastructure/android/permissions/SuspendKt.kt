/*
 * Turns a receiver-style function into a suspend function that takes the receiver as its argument.
 */
@file:JvmName("SuspendKt")

package ru.pritario.timer.infrastructure.android.permissions

fun <A, B>(A.() -> B).asSuspend(): suspend (A) -> B = { this(it) }
