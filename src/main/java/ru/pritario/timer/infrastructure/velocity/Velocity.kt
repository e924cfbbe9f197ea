package ru.pritario.timer.infrastructure.velocity

import kotlin.math.roundToInt

object Velocity {
    /**
     * Pace in seconds per kilometre, for example 500 m in 150 s gives 300. No distance gives 0.
     */
    fun calculatePace(distanceMeters: Float, seconds: Long): Int {
        if (distanceMeters <= 0f) return 0
        return (seconds * 1000f / distanceMeters).roundToInt()
    }
}
