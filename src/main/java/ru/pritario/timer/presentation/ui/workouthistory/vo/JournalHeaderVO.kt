/*
 * Holds a month and year header that groups timer results as an expandable list parent.
 */
package ru.pritario.timer.presentation.ui.workouthistory.vo

import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.presentation.ui.components.expandable.recyclerview.model.Parent

class JournalHeaderVO(
    val month: Int,
    val year: Int,
    val items: MutableList<TimerResultModel> = ArrayList(),
    val initExpanded: Boolean = false
) : Parent<TimerResultModel> {

    override fun getChildList(): MutableList<TimerResultModel> {
        // Returns the live items list, not a copy, so results added to it later show up as
        // children.
        return items
    }

    override fun isInitiallyExpanded(): Boolean {
        return initExpanded
    }

}
