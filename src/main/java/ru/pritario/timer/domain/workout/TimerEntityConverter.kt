/*
 * Converts between stored timer records, which hold the timer as a Gson JSON string in the older
 * TimerModel shape, and TimerDataModel, passing through TempUtils in each direction.
 */
package ru.pritario.timer.domain.workout

import com.google.gson.Gson
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.dep.DBTimerIntervalModel
import ru.pritario.timer.domain.dep.TimerModel
import ru.pritario.timer.utils.TempUtils

object TimerEntityConverter {
    /**
     * The record's id overrides whatever id the decoded JSON carries.
     */
    val toModel: (DBTimerIntervalModel) -> TimerDataModel = { record ->
        TempUtils.timerConvertToNewModel(
            Gson().fromJson(record.data, TimerModel::class.java)
        ).copy(id = record.id)
    }

    /**
     * A null model id is stored as an empty string, which TimerDao then replaces with a generated
     * id.
     */
    val toEntity: (TimerDataModel) -> DBTimerIntervalModel = { model ->
        DBTimerIntervalModel(
            model.id ?: "",
            Gson().toJson(
                TempUtils.timerConvertToOldModel(model)
            )
        )
    }
}
