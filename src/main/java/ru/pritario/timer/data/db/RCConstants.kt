/*
 * Holds one shared constant, IMAGES, whose value is the string "images".
 */
package ru.pritario.timer.data.db

object RCConstants {
    const val IMAGES = "images"
}
