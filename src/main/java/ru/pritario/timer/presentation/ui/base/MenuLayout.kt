/*
 * ToolbarMenu variant that carries one value annotated as an id resource.
 */
package ru.pritario.timer.presentation.ui.base

import androidx.annotation.IdRes

class MenuLayout(@IdRes val menuId: Int) : ToolbarMenu()
