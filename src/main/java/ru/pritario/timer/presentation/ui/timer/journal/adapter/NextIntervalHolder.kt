/*
 * Fills the row for the upcoming interval, using the same branching as the current-interval row. A
 * numeric child shows its exercise list with counts, and an interval child shows its name and
 * formatted duration.
 */
package ru.pritario.timer.presentation.ui.timer.journal.adapter

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.timer.databinding.TimerFragmentNextIntervalHolderBinding
import ru.pritario.timer.presentation.ui.timer.journal.JournalItem
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.extension.intervalName

class NextIntervalHolder(
    val binding: TimerFragmentNextIntervalHolderBinding
) : SomeHolder<JournalItem.NextIntervalItem>(binding.root){

    override fun bind(data: JournalItem.NextIntervalItem, position: Int) {

        when(val item = data.item){

            is NumericDataModel ->{

                // Entries are joined with line breaks, one "count x exercise name" line per
                // exercise.
                binding.item.text = data.item.list
                    .joinToString(separator = "\n") { "${it.count} x ${it.exercise.name}" }
                // Numeric children have no duration to show, so this text is left empty.
                binding.duration.text = ""
            }
            is IntervalDataModel ->{
                binding.item.text = data.item.intervalName()
                binding.duration.text = FormatUtil.timeFormat(data.item.duration)
            }
        }

    }
}
