/*
 * Converts the app's body measurements and timer results into Health Connect records. toWeight and
 * toHeight turn a MeasureStrides value and its unit type into a WeightRecord or HeightRecord,
 * stamped at the measure's date. toWorkout turns a TimerResultModel into a list holding one
 * ActiveCaloriesBurnedRecord. All three are stateless function values that share the private
 * millis-to-Instant helper, and each record they build has a null zone offset.
 */
package ru.pritario.timer.infrastructure.workoutintegration.googlehealt

import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Mass
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.slf4j.Logger
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.infrastructure.logger.LoggerFactory

object GoogleHealthConverter {

    private val logger: Logger = LoggerFactory.create(this, false)

    /**
     * The Long is read as epoch milliseconds, the unit of measure.date and workout.millis.
     */
    private val toInstantDate = { value: Long -> Instant.ofEpochMilli(value) }

    val toWeight: (MeasureStrides, MeasuresType) -> WeightRecord = { measure, type ->
        val mass = when (type) {
            // Only LB is read as pounds; every other type falls through to kilograms.
            MeasuresType.LB -> Mass.pounds(measure.value.toDouble())
            else -> Mass.kilograms(measure.value.toDouble())
        }

        WeightRecord(
            time = toInstantDate(measure.date),
            weight = mass,
            zoneOffset = null
        )
    }

    val toHeight: (MeasureStrides, MeasuresType) -> HeightRecord = { measure, type ->
        val length = when (type) {
            // Centimetres are divided by 100.0 to get metres, so 180 becomes 1.8 m; every other
            // type is taken as inches.
            MeasuresType.CM -> Length.meters(measure.value / 100.0)
            else -> Length.inches(measure.value.toDouble())
        }

        HeightRecord(
            time = toInstantDate(measure.date),
            height = length,
            zoneOffset = null
        )
    }

    /**
     * millis is the workout's end (set when it finishes), so the start is totalSec earlier. For
     * example, millis 91000 and totalSec 90 give a start of 1000. The workout becomes a single
     * calories record.
     */
    val toWorkout: (TimerResultModel) -> List<Record> = { workout ->
        val startTimeInstant = toInstantDate(
            workout.millis - TimeUnit.SECONDS.toMillis(workout.totalSec.toLong())
        )
        val endTimeInstant = toInstantDate(workout.millis)
        listOf(
            ActiveCaloriesBurnedRecord(
                startTime = startTimeInstant,
                startZoneOffset = null,
                endTime = endTimeInstant,
                endZoneOffset = null,
                energy = Energy.kilocalories(workout.calories.toDouble())
            )
        )
    }
}
