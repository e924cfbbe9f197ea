// Stand-in for Health Connect's WeightRecord: a body weight at one instant.
package androidx.health.connect.client.records

import androidx.health.connect.client.units.Mass
import java.time.Instant
import java.time.ZoneOffset

data class WeightRecord(
    val weight: Mass,
    val time: Instant,
    val zoneOffset: ZoneOffset?,
) : Record
