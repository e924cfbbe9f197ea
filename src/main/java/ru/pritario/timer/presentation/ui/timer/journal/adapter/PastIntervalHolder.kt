/*
 * Fills a finished-interval row from a results model, showing its stored name and its duration.
 */
package ru.pritario.timer.presentation.ui.timer.journal.adapter

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.timer.databinding.TimerFragmentPastIntervalHolderBinding
import ru.pritario.timer.presentation.ui.timer.journal.JournalItem
import ru.pritario.timer.utils.FormatUtil

class PastIntervalHolder(
    val binding: TimerFragmentPastIntervalHolderBinding
): SomeHolder<JournalItem.PastIntervalItem>(binding.root){

    override fun bind(data: JournalItem.PastIntervalItem, position: Int) {

        // Unlike the current and next rows, a past row always shows a duration, whatever kind of
        // interval it came from.
        binding.duration.text = FormatUtil.timeFormat(data.item.duration)
        binding.item.text = data.item.name
    }

}
