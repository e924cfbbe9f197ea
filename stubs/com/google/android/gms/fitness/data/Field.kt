// Stand-in for play-services-fitness's Field: a named value of a data type.
package com.google.android.gms.fitness.data

class Field private constructor(val name: String, val format: Int) {

    override fun toString(): String = name

    companion object {
        const val FORMAT_INT32 = 1
        const val FORMAT_FLOAT = 2

        @JvmField
        val FIELD_ACTIVITY = Field("activity", FORMAT_INT32)

        @JvmField
        val FIELD_CALORIES = Field("calories", FORMAT_FLOAT)
    }
}
