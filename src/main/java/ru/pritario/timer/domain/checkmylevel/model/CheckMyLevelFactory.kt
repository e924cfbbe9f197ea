/*
 * Contract for building a level test from a numeric code, which may throw ParseException, or from
 * an enum value.
 */
package ru.pritario.timer.domain.checkmylevel.model

import java.text.ParseException

interface CheckMyLevelFactory {
    @Throws(ParseException::class)
    fun parse(type: Int): CheckMyLevel

    fun createCheckMyLevel(type: CheckMyLevelType): CheckMyLevel
}
