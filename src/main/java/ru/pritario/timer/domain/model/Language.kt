/*
 * Lists the two interface languages the app distinguishes.
 */
package ru.pritario.timer.domain.model

enum class Language { RU, ENG }
