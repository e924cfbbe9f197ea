package ru.pritario.timer.infrastructure.android

object Color {

    /**
     * Both directions use the same 255 scale, so 1.0f maps to 255, which maps back to 1.0f.
     */
    fun alphaToInt(alpha: Float): Int = (alpha * 255).toInt()

    fun alphaToFloat(alpha: Int): Float = alpha / 255.0f

}
