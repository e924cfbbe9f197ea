/*
 * Carries the image path and the preformatted duration and calories strings for the share overlay.
 */
package ru.pritario.timer.domain.workoutimageshare

data class ImageShareWorkoutData(val path: String, val duration: String, val calories: String)
