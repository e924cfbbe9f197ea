// Stand-in for play-services-fitness's DataType: the kinds of data the app writes or asks access to.
package com.google.android.gms.fitness.data

import com.google.android.gms.fitness.FitnessOptions

class DataType private constructor(
    val name: String,
    private val scope: String,
    vararg fields: Field,
) {

    val fields: List<Field> = fields.toList()

    internal fun scopeUri(access: Int): String =
        "https://www.googleapis.com/auth/fitness.$scope." +
            if (access == FitnessOptions.ACCESS_WRITE) "write" else "read"

    override fun toString(): String = "DataType{$name$fields}"

    companion object {
        @JvmField
        val TYPE_ACTIVITY_SEGMENT = DataType("com.google.activity.segment", "activity", Field.FIELD_ACTIVITY)

        @JvmField
        val TYPE_CALORIES_EXPENDED = DataType("com.google.calories.expended", "activity", Field.FIELD_CALORIES)

        /**
         * Has only the activity field here, where the library's summary type also has duration and
         * segment count.
         */
        @JvmField
        val AGGREGATE_ACTIVITY_SUMMARY = DataType("com.google.activity.summary", "activity", Field.FIELD_ACTIVITY)
    }
}
