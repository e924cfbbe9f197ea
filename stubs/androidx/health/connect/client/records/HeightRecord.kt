// Stand-in for Health Connect's HeightRecord: a body height at one instant.
package androidx.health.connect.client.records

import androidx.health.connect.client.units.Length
import java.time.Instant
import java.time.ZoneOffset

data class HeightRecord(
    val height: Length,
    val time: Instant,
    val zoneOffset: ZoneOffset?,
) : Record
