/*
 * Sealed, so every subclass is known at compile time and a when over it can be exhaustive.
 */
package ru.pritario.timer.domain.profile

sealed class Gender
