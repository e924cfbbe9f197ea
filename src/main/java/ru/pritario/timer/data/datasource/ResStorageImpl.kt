/*
 * Resolves string resource ids through the Context passed at construction.
 */
package ru.pritario.timer.data.datasource

import android.content.Context

class ResStorageImpl(private val context: Context) : ResStorage {
    override fun getString(resId: Int): String = context.getString(resId)
}
