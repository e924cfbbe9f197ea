/*
 * Russian and English words for laps and rest, kept as compile-time string constants.
 */
package ru.pritario.core.common

object Constants {
    const val LAPS_RU = "кругов"
    const val LAPS_EN = "laps"
    const val REST_RU = "отдых"
    const val REST_EN = "rest"
}
