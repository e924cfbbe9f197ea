/*
 * Pairs a level's name with an integer max value.
 */
package ru.pritario.timer.domain.checkmylevel.model

class MyLevel(val name: String, val max: Int) {

}
