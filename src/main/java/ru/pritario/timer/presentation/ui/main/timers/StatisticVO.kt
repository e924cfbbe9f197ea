/*
 * Wraps one FeedStatisticDto as its own item type for mixed item lists.
 */
package ru.pritario.timer.presentation.ui.main.timers

import ru.pritario.timer.domain.workoutresults.FeedStatisticDto

data class StatisticVO(
    val statisticDto: FeedStatisticDto
)
