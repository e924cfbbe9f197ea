/*
 * Single shared TitleVO instance that adds no members of its own.
 */
package ru.pritario.timer.presentation.ui.main.vo

object TimersTitleVO : TitleVO()
