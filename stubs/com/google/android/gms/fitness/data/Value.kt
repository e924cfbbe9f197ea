// Stand-in for play-services-fitness's Value: the value of one field of a data point.
package com.google.android.gms.fitness.data

class Value internal constructor(val format: Int) {

    private var value: Any? = null

    fun setActivity(activity: String) {
        check(format == Field.FORMAT_INT32) { "Value is not in int format" }
        // Keeps the activity string itself, whereas the library's Value stores an int code for it.
        value = activity
    }

    fun setFloat(value: Float) {
        check(format == Field.FORMAT_FLOAT) { "Value is not in float format" }
        this.value = value
    }

    fun asActivity(): String = checkNotNull(value as? String) { "Value is not an activity" }

    fun asFloat(): Float = checkNotNull(value as? Float) { "Value is not in float format" }

    override fun toString(): String = value?.toString() ?: "unset"
}
