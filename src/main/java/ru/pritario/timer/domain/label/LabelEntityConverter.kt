/*
 * Copies the same three fields between the stored LabelEntity and the domain Label in both
 * directions, as function values.
 */
package ru.pritario.timer.domain.label

import ru.pritario.timer.data.db.model.LabelEntity

object LabelEntityConverter {

    val toModel = { entity: LabelEntity ->
        Label(entity.id, entity.name, entity.colorId)
    }

    val toEntity = { model: Label ->
        LabelEntity(model.id, model.name, model.colorId)
    }

}
