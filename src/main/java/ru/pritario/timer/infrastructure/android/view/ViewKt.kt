/*
 * Extension helpers that set a view's visibility, margins and size, and post work onto an image
 * view's message queue. The visibility helpers map a condition to GONE or INVISIBLE versus
 * VISIBLE. The layout helpers edit the current LayoutParams in place and reassign them only when a
 * value actually changes, which avoids needless layout requests.
 */
package ru.pritario.timer.infrastructure.android.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisibleIf(condition: () -> Boolean) {
    this.visibility = if (condition()) View.INVISIBLE else View.VISIBLE
}

public fun TextView.setTextOrGone(text: String) {
    // An empty string hides the view with GONE, taking it out of layout; the text is still set
    // either way.
    this.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    setText(text)
}

fun View.goneIf(condition: () -> Boolean) {
    this.visibility = if (condition()) View.GONE else View.VISIBLE
}

fun View.setMarginBottom(margin: Int) {
    // Проверяем, является ли LayoutParams совместимым с MarginLayoutParams
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        // Проверяем, нужно ли изменить значение margin
        if (params.bottomMargin != margin) {
            params.bottomMargin = margin
            layoutParams = params
        }
    }
}

fun View.setMarginTop(top: Int) {
    // Проверяем, является ли LayoutParams совместимым с MarginLayoutParams
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        // Проверяем, нужно ли изменить значение margin
        if (params.topMargin != top) {
            params.topMargin = top
            layoutParams = params
        }
    }
}


/**
 * Keeps the current width; if the view has no LayoutParams yet, the elvis return leaves it
 * unchanged.
 */
fun View.setHeight(height: Int) {
    setSize(
        layoutParams?.width ?: return,
        height
    )
}

fun View.setSize(width: Int, height: Int) {
    val params = layoutParams ?: return
    if (width != params.width || height != params.height) {
        params.width = width
        params.height = height
        layoutParams = params
    }
}

fun ImageView.postt(action: ImageView.() -> Unit) {
    post { action() }
}
