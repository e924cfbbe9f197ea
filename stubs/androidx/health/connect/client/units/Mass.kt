// Stand-in for Health Connect's Mass unit: kept in kilograms.
package androidx.health.connect.client.units

/**
 * Holds kilograms; pounds are multiplied by 0.45359237.
 */
class Mass private constructor(val inKilograms: Double) {

    override fun equals(other: Any?): Boolean = other is Mass && other.inKilograms == inKilograms

    override fun hashCode(): Int = inKilograms.hashCode()

    override fun toString(): String = "$inKilograms kg"

    companion object {
        private const val KILOGRAMS_PER_POUND = 0.45359237

        @JvmStatic
        fun kilograms(value: Double): Mass = Mass(value)

        @JvmStatic
        fun pounds(value: Double): Mass = Mass(value * KILOGRAMS_PER_POUND)
    }
}
