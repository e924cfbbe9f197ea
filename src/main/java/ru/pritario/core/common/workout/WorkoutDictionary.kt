/*
 * Picks the laps and rest labels once, at construction: the Russian constants when the language is
 * Russian, and the English ones otherwise.
 */
package ru.pritario.core.common.workout

import ru.pritario.core.common.Constants
import ru.pritario.core.common.model.Language
import ru.pritario.core.common.model.isRU

class WorkoutDictionary(lng: Language) {
    val laps = if (lng.isRU()) {
        Constants.LAPS_RU
    } else {
        Constants.LAPS_EN
    }
    val rest = if (lng.isRU()) {
        Constants.REST_RU
    } else {
        Constants.REST_EN
    }
}
