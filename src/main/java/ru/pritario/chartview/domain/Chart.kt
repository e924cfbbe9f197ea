package ru.pritario.chartview.domain

/**
 * A chart: x values (ascending) and one or more sources, each with one value per x.
 */
class Chart(
    val id: Int,
    val type: Type,
    val resolution: Resolution,
    val x: LongArray,
    val sources: Array<Source>
) {

    init {
        sources.forEach {
            require(it.values.size == x.size) {
                "Source '${it.name}' has ${it.values.size} values for ${x.size} x values"
            }
        }
    }

    enum class Type {
        LINES
    }

    class Source(
        val name: String,
        val color: Int,
        val values: IntArray
    )
}
