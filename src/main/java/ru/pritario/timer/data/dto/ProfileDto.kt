/*
 * Immutable profile record: birthday as a Long, gender and weight.
 */
package ru.pritario.timer.data.dto

data class ProfileDto(
    val birthday: Long,
    val gender: Gender,
    val weight: Float
)
