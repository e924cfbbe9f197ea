// Stand-in for Health Connect's ActiveCaloriesBurnedRecord: energy burned over an interval.
package androidx.health.connect.client.records

import androidx.health.connect.client.units.Energy
import java.time.Instant
import java.time.ZoneOffset

data class ActiveCaloriesBurnedRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val energy: Energy,
) : Record {
    init {
        require(startTime.isBefore(endTime)) { "startTime must be before endTime." }
    }
}
