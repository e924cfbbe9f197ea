// Stand-in for play-services-fitness's DataSet: the data points of one data source.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

/**
 * Takes only points from its own source that have an end time set; dataPoints gives a copy.
 */
class DataSet private constructor(val dataSource: DataSource) {

    private val points = ArrayList<DataPoint>()

    val dataType: DataType
        get() = dataSource.dataType

    val dataPoints: List<DataPoint>
        get() = points.toList()

    fun createDataPoint(): DataPoint = DataPoint(dataSource)

    fun add(dataPoint: DataPoint) {
        require(dataPoint.dataSource == dataSource) {
            "Conflicting data sources found ${dataPoint.dataSource} vs $dataSource"
        }
        require(dataPoint.getEndTime(TimeUnit.NANOSECONDS) > 0) {
            "Data point does not have the timestamp set: $dataPoint"
        }
        points.add(dataPoint)
    }

    override fun toString(): String = "DataSet{$dataSource $points}"

    companion object {
        @JvmStatic
        fun create(dataSource: DataSource): DataSet = DataSet(dataSource)
    }
}
