/*
 * Sets a click listener from a lambda, with a named top-level form for Java callers.
 */
@file:JvmName("OnClickKt")

package ru.pritario.droidtools.library

import android.view.View

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

@JvmName("onClickOf")
fun onClick(view: View, action: () -> Unit) {
    view.onClick(action)
}
