/*
 * Translates workout results between the domain TimerResultModel and the stored
 * TimerResultModelDto, field by field in both directions. Each public function returns a lambda
 * with receiver instead of converting directly, so callers invoke it or pass it to map or run.
 * Item and interval lists are rebuilt element by element through the private helpers. Heart-rate
 * integers are wrapped in RealmInt on the way in and unwrapped on the way out.
 */
package ru.pritario.timer.domain.workoutresults

import io.realm.RealmList
import ru.pritario.timer.data.db.model.RealmInt
import ru.pritario.timer.data.db.model.TimerResultIntervalModelDto
import ru.pritario.timer.data.db.model.TimerResultItemModelDto
import ru.pritario.timer.data.db.model.TimerResultModelDto

object WorkoutResultConverter {

    /**
     * The toEntity@ label lets the nested apply blocks reach the source model as this@toEntity,
     * because a plain this inside apply is the RealmList being filled.
     */
    fun toEntity(): TimerResultModel.() -> TimerResultModelDto = toEntity@{
        val id = this.id
        val name = this.name
        val millis = this.millis
        val totalSec = this.totalSec
        val restSec = this.restSec
        // A fresh RealmList is built for each collection, so an empty source list gives an empty,
        // non-null RealmList.
        val items = RealmList<TimerResultItemModelDto>().apply {
            this@toEntity.items.forEach {
                add(convertToTimerResultItemListDto(it))
            }
        }
        val intervals = RealmList<TimerResultIntervalModelDto>().apply {
            this@toEntity.intervals.forEach {
                add(convertToTimerResultIntervalListDto(it))
            }
        }
        val comment = this.comment
        // Each heart-rate Int is wrapped in a RealmInt because the DTO's hrData is a
        // RealmList<RealmInt>; toModel reads it back through value.
        val hrValues = RealmList<RealmInt>().apply {
            this@toEntity.hrValues.forEach {
                add(RealmInt(it))
            }
        }
        val calories = this.calories
        val photoPath = this.photoPath
        
        // The model's hrValues goes into the DTO's hrData field, and every other field keeps its
        // name.
        TimerResultModelDto(
            id = id,
            name = name,
            millis = millis,
            totalSec = totalSec,
            restSec = restSec,
            items = items,
            intervals = intervals,
            comment = comment,
            hrData = hrValues,
            calories = calories,
            photoPath = photoPath
        )
    }

    /**
     * The DTO has no programId, so a loaded result has an empty one.
     */
    fun toModel(): TimerResultModelDto.() -> TimerResultModel = {
        val id = this.id
        val name = this.name
        val totalSec = this.totalSec
        val restSec = this.restSec
        val items = this.items.map {
            // map yields read-only lists, so they are copied with toMutableList when the model is
            // built.
            convertToTimerResultItemListEntity(it) }
        val intervals = this.intervals.map {
            convertToTimerResultIntervalListEntity(it)
        }
        val millis = this.millis
        val hrValues = this.hrData.map { it.value }
        val comment = this.comment
        val calories = this.calories
        val photoPath = this.photoPath

        TimerResultModel(
            id = id,
            name = name,
            totalSec = totalSec,
            restSec = restSec,
            items = items.toMutableList(),
            intervals = intervals.toMutableList(),
            millis = millis,
            hrValues = hrValues,
            comment = comment,
            calories = calories,
            photoPath = photoPath
        )
    }

    /**
     * The four helpers copy the same three fields of each element; intervals carry parentName
     * where items carry count.
     */
    private fun convertToTimerResultItemListDto(
        item: TimerResultItemModel
    ): TimerResultItemModelDto =
        TimerResultItemModelDto(
            name = item.name,
            count = item.count,
            duration = item.duration
        )

    private fun convertToTimerResultItemListEntity(
        item: TimerResultItemModelDto
    ): TimerResultItemModel =
        TimerResultItemModel(
            name = item.name,
            count = item.count,
            duration = item.duration
        )

    private fun convertToTimerResultIntervalListDto(
        item: TimerResultIntervalModel
    ): TimerResultIntervalModelDto =
        TimerResultIntervalModelDto(
            name = item.name,
            parentName = item.parentName,
            duration = item.duration
        )

    private fun convertToTimerResultIntervalListEntity(
        item: TimerResultIntervalModelDto
    ): TimerResultIntervalModel =
        TimerResultIntervalModel( item.name, item.parentName, item.duration)


}
