/*
 * Lets a screen respond to the back press; the default returns false, so implementers override it
 * only to report handling.
 */
package ru.pritario.timer.presentation.ui.common

interface BackButtonListener {
    fun onBackPressed(): Boolean {
        return false
    }
}
