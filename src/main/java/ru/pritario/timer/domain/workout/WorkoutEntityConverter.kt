/*
 * Converts between stored workouts, which keep only timer and label ids, and Workout models that
 * hold the resolved objects. Callers supply the lookups used to resolve those ids.
 */
package ru.pritario.timer.domain.workout

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.data.db.dao.toRealmList
import ru.pritario.timer.data.db.model.WorkoutEntity
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.domain.model.Workout

object WorkoutEntityConverter {
    /**
     * Any id whose lookup returns null is dropped. A workout therefore lists only the timers and
     * labels that still resolve, in their stored order.
     */
    fun toModel(
        timers: (String) -> TimerDataModel?,
        labels: (String) -> Label?
    ): (WorkoutEntity) -> Workout = { e ->
        Workout(
            e.id,
            e.name,
            e.timerIds.map(timers).filterNotNull(),
            e.labelIds.map(labels).filterNotNull(),
            e.description
        )
    }

    /**
     * Timers with a null id are left out of timerIds. WorkoutEntity takes description before
     * labels and timers.
     */
    fun toEntity(): (Workout) -> WorkoutEntity = { model ->
        val timers = toRealmList<String>()(model.timers.map { it.id }.filterNotNull())
        val labels = toRealmList<String>()(model.labels.map { it.id })
        WorkoutEntity(
            model.id,
            model.name,
            model.description,
            labels,
            timers
        )
    }
}
