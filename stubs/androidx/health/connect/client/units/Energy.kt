// Stand-in for Health Connect's Energy unit: kept in calories.
package androidx.health.connect.client.units

/**
 * Holds calories; kilocalories are multiplied by 1000.
 */
class Energy private constructor(val inCalories: Double) {

    override fun equals(other: Any?): Boolean = other is Energy && other.inCalories == inCalories

    override fun hashCode(): Int = inCalories.hashCode()

    override fun toString(): String = "$inCalories cal"

    companion object {
        @JvmStatic
        fun calories(value: Double): Energy = Energy(value)

        @JvmStatic
        fun kilocalories(value: Double): Energy = Energy(value * 1000.0)
    }
}
