/*
 * Holds a heart-rate device's name, address and mutable last reading.
 */
package ru.pritario.timer.infrastructure.hrble

data class HRDevice(
    val name: String,
    val address: String,
    var hr: Int
)
