/*
 * Re-exports the library's Async and Consumer under app package names.
 */
package ru.pritario.timer.presentation.base.async

typealias Async<T> = com.velrevik.async.Async<T>

typealias Consumer<T> = com.velrevik.async.Consumer<T>
