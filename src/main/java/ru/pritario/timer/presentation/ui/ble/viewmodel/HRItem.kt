/*
 * Holds a name and an address fixed at construction, plus a reassignable status string.
 */
package ru.pritario.timer.presentation.ui.ble.viewmodel

class HRItem (val name: String, val address: String, var status: String)
