/*
 * Achievement as shown to the user: its resource ids, its seen flag and the time it was unlocked.
 */
package ru.pritario.timer.domain.achive

class Achive(
    val id: String,
    val titleId: Int,
    val descriptionId: Int,
    val imageId: Int,
    val isShowed: Boolean,
    val time: Long
)
