/*
 * Sealed root of toolbar menu choices; MenuLayout and None extend it.
 */
package ru.pritario.timer.presentation.ui.base

sealed class ToolbarMenu
