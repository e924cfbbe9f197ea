/*
 * A program identified by its id and made up of a list of days.
 */
package ru.pritario.core.common.model

data class ProgramContent(
    val id: String,
    val days: List<ProgramDay>,
)
