/*
 * Picks the app language from the locale string resource and offers a check for Russian.
 */
@file:JvmName("LanguageKt")

package ru.pritario.timer.domain.model

import android.content.Context
import ru.pritario.timer.R

fun languageProvider(context: Context): Language {
    // Any locale value other than "ru" maps to ENG.
    return when (context.getString(R.string.locale)) {
        "ru" -> Language.RU
        else -> Language.ENG
    }
}

fun Language.isRU(): Boolean {
    return this == Language.RU
}
