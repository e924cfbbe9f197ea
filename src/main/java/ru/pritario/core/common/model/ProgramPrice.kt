/*
 * Pairs a price identifier with a flag marking the program free.
 */
package ru.pritario.core.common.model

data class ProgramPrice(
    val id: String,
    val isFree: Boolean
)
