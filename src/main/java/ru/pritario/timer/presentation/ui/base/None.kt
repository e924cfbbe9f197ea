/*
 * Singleton ToolbarMenu variant that carries no data at all.
 */
package ru.pritario.timer.presentation.ui.base

object None : ToolbarMenu()
