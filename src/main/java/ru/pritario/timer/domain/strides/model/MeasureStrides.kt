/*
 * Holds one dated value for a strides record; Empty is what Strides.lastMeasure returns when there
 * are no measures.
 */
package ru.pritario.timer.domain.strides.model

data class MeasureStrides(
    var stridesId: String,
    var date: Long,
    var value: Float,
    @Deprecated("move to viewModel") var diff: Float = 0f
) {
    companion object {
        val Empty: MeasureStrides = MeasureStrides(
            "",
            0L,
            0f,
        )
    }
}
