/*
 * Shortcuts that let a SomeHolder fetch its context, strings and colors through its item view
 * without holding a separate context.
 */
package ru.pritario.timer.infrastructure.android.adapter

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.github.pritario.someadapter.SomeHolder

val SomeHolder<*>.context: Context
    get() = itemView.context

fun SomeHolder<*>.getString(@StringRes resId: Int): String = itemView.context.getString(resId)

fun SomeHolder<*>.getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)
