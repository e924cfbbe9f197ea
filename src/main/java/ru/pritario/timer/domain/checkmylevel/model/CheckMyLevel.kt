/*
 * Holds one level test: name, description, ordered levels, optional timer program, measure type
 * and strides identifier.
 */
package ru.pritario.timer.domain.checkmylevel.model

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.strides.model.MeasuresType

class CheckMyLevel(val name: String, val description: String, val levels: List<MyLevel>, val timer: TimerDataModel? = null, val measuresType: MeasuresType ,val stridesId: String) {
}
