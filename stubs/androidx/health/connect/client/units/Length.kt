// Stand-in for Health Connect's Length unit: kept in meters.
package androidx.health.connect.client.units

/**
 * Holds meters; inches are multiplied by 0.0254.
 */
class Length private constructor(val inMeters: Double) {

    override fun equals(other: Any?): Boolean = other is Length && other.inMeters == inMeters

    override fun hashCode(): Int = inMeters.hashCode()

    override fun toString(): String = "$inMeters m"

    companion object {
        private const val METERS_PER_INCH = 0.0254

        @JvmStatic
        fun meters(value: Double): Length = Length(value)

        @JvmStatic
        fun inches(value: Double): Length = Length(value * METERS_PER_INCH)
    }
}
