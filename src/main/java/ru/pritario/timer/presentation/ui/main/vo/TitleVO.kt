/*
 * Declares an empty open base type that other classes can extend.
 */
package ru.pritario.timer.presentation.ui.main.vo

open class TitleVO
