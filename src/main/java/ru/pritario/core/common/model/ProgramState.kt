/*
 * Maps integer codes to program progress states.
 */
package ru.pritario.core.common.model

enum class ProgramState(val value: Int) {
    EMPTY(0),
    PROGRESS(1),
    COMPLETE(2);

    companion object {
        /**
         * Codes other than 1 and 2 fall back to EMPTY.
         */
        fun parse(value: Int): ProgramState {
            return when (value) {
                1 -> PROGRESS
                2 -> COMPLETE
                else -> EMPTY
            }
        }
    }
}
