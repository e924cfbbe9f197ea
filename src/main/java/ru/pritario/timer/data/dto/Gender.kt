/*
 * Two-value enum for the gender kept in a profile record.
 */
package ru.pritario.timer.data.dto

enum class Gender { MAN, WOMAN }
