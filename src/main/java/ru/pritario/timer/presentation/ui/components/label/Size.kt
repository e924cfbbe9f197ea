/*
 * Label sizes; parse maps only 0 to NORMAL and every other value to MINI.
 */
package ru.pritario.timer.presentation.ui.components.label

sealed class Size {

    object NORMAL : Size()
    object MINI : Size()

    companion object {
        fun parse(value: Int): Size =
                if (value == 0) NORMAL else MINI
    }
}
