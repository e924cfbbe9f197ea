/*
 * Lists level-test kinds with their integer codes 1 and 2.
 */
package ru.pritario.timer.domain.checkmylevel.model

import java.text.ParseException

enum class CheckMyLevelType(val type: Int) {
    COOPER_RUN(1),
    COOPER_ENDURANCE(2);

    companion object {
        /**
         * Maps a code back to its constant; any other value, such as 0 or 3, throws ParseException
         * with error offset 0.
         */
        @Throws(ParseException::class)
        fun parse(type: Int): CheckMyLevelType {
            return when(type) {
                1 -> COOPER_RUN
                2 -> COOPER_ENDURANCE
                else -> throw ParseException("unknown type id = $type", 0)
            }
        }
    }
}
