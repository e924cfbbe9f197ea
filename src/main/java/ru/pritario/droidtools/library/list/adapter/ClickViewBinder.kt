package ru.pritario.droidtools.library.list.adapter

import android.view.View

/**
 * A ViewBinder whose row click is reported to the listener by ViewBinder.bindView.
 */
abstract class ClickViewBinder<D>(
    view: View,
    val listener: BinderItemClickListener<D>
) : ViewBinder<D>(view)
