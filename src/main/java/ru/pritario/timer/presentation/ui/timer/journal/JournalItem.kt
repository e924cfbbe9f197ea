/*
 * Journal rows come in three kinds: a finished interval from the workout results, the timer child
 * now running, and the child coming next.
 */
package ru.pritario.timer.presentation.ui.timer.journal

import ru.pritario.core.common.model.TimerChild
import ru.pritario.timer.domain.workoutresults.TimerResultIntervalModel

sealed class JournalItem {

    data class PastIntervalItem(val item: TimerResultIntervalModel) : JournalItem()

    data class CurrentIntervalItem(val item: TimerChild) : JournalItem()

    data class NextIntervalItem(val item: TimerChild) : JournalItem()
}
