package ru.pritario.timer.presentation.ui.main.vo

object TitleVO
