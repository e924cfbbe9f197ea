// Stand-in for play-services-fitness's DataPoint: field values over a time interval.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

/**
 * Keeps one value for each field of its source's data type, and its time interval in nanoseconds.
 */
class DataPoint internal constructor(val dataSource: DataSource) {

    private val values: Map<Field, Value> = dataSource.dataType.fields.associateWith { Value(it.format) }
    private var startNanos = 0L
    private var endNanos = 0L

    val dataType: DataType
        get() = dataSource.dataType

    fun setTimeInterval(startTime: Long, endTime: Long, timeUnit: TimeUnit): DataPoint {
        startNanos = timeUnit.toNanos(startTime)
        endNanos = timeUnit.toNanos(endTime)
        return this
    }

    fun getStartTime(timeUnit: TimeUnit): Long = timeUnit.convert(startNanos, TimeUnit.NANOSECONDS)

    fun getEndTime(timeUnit: TimeUnit): Long = timeUnit.convert(endNanos, TimeUnit.NANOSECONDS)

    fun getValue(field: Field): Value =
        requireNotNull(values[field]) { "$field not a field of ${dataSource.dataType}" }

    override fun toString(): String =
        "DataPoint{${values.entries.joinToString { "${it.key}=${it.value}" }}@[$startNanos, $endNanos]}"
}
