package ru.pritario.timer.infrastructure.android

object Color {

    /**
     * Both directions use the same 254 scale, so 0.5f maps to 127, which maps back to 0.5f.
     */
    fun alphaToInt(alpha: Float): Int = (alpha * 254).toInt()

    fun alphaToFloat(alpha: Int): Float = alpha / 254.0f

}
