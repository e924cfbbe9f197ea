/*
 * Heart-rate device identity with a mutable latest reading in hr.
 */
package ru.pritario.core.common.timer.presenter

data class HRDevice(
    val name: String,
    val address: String,
    var hr: Int
)
