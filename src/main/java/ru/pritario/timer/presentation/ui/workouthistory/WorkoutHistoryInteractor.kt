/*
 * Loads saved workout results, sorts them by timestamp and groups them into month-and-year journal
 * headers; it also deletes a single result by id. Both operations run inside the async and
 * asyncJob builders, so callers get an Async to subscribe to rather than a value.
 */
package ru.pritario.timer.presentation.ui.workouthistory

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.presentation.base.CoroutineInteractor
import ru.pritario.timer.presentation.base.async.Async
import ru.pritario.timer.presentation.ui.workouthistory.vo.JournalHeaderVO

class WorkoutHistoryInteractor @Inject constructor(
        private val workoutResultsService: WorkoutResultsService
) : CoroutineInteractor {

    /**
     * The ascending sort is needed because convertToGroups reverses the list, which turns it into
     * newest-first order before grouping.
     */
    fun getAllHistory(): Async<List<JournalHeaderVO>> = async {
        workoutResultsService.getWorkoutFeed()
                .sortedBy { it.millis }
                .convertToGroups()
    }

    fun deleteResult(id: String): Async<Unit> = asyncJob {
        workoutResultsService.deleteById(id)
    }

    // Groups results by month and year, newest first; only the first group starts opened.
    private fun List<TimerResultModel>.convertToGroups(): List<JournalHeaderVO> {
        // After reversal the fold sees the newest result first, so that result creates the first
        // header. Within each header, items keep newest-first order. For example, results in
        // months 5, 5 and 3 of one year produce a header for month 5 holding two items, then a
        // header for month 3.
        return this
                .reversed()
                .fold(mutableListOf()) { acc, timerResultVO: TimerResultModel ->
                    val calendar = GregorianCalendar()
                    calendar.time = Date(timerResultVO.millis)
                    // Calendar.MONTH is zero-based, so January is stored as 0.
                    val month = calendar.get(Calendar.MONTH)
                    val year = calendar.get(Calendar.YEAR)

                    var used = false

                    // At most one header can match, because a header is added only when none
                    // matches. Each result therefore lands in exactly one group.
                    acc.filter {
                        it.month == month && it.year == year
                    }.forEach {
                        it.items.add(timerResultVO)
                        used = true
                    }

                    if (!used) {
                        val header = JournalHeaderVO(
                                month = month,
                                year = year,
                                initExpanded = acc.isEmpty()
                        ).apply {
                            items.add(timerResultVO)
                        }
                        acc.add(header)
                    }
                    acc
                }
    }
}
