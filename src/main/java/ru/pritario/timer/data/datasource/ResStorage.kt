/*
 * Lets callers read a string resource by its id.
 */
package ru.pritario.timer.data.datasource

import androidx.annotation.StringRes

interface ResStorage {
    fun getString(@StringRes resId: Int): String
}
