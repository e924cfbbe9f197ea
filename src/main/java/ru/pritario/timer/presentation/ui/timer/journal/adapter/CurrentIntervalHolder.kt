/*
 * Fills the row for the running interval from its TimerChild. A numeric child lists its exercises
 * with their counts and no duration. An interval child shows its interval name and its duration
 * formatted by FormatUtil.
 */
package ru.pritario.timer.presentation.ui.timer.journal.adapter

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.timer.databinding.TimerFragmentCurrentIntervalHolderBinding
import ru.pritario.timer.presentation.ui.timer.journal.JournalItem
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.extension.intervalName

class CurrentIntervalHolder(
    val binding: TimerFragmentCurrentIntervalHolderBinding
) : SomeHolder<JournalItem.CurrentIntervalItem>(binding.root) {

    override fun bind(data: JournalItem.CurrentIntervalItem, position: Int) {

        when(val item = data.item){

            is NumericDataModel ->{

                // Each exercise entry becomes its own line of count, " x " and exercise name, so
                // an entry with count 10 shows as "10 x " followed by the name.
                binding.item.text = data.item.list
                    .joinToString(separator = "\n") { "${it.count} x ${it.exercise.name}" }
                // The duration is blanked so a numeric row shows only its exercise list.
                binding.duration.text = ""
            }
            is IntervalDataModel ->{
                binding.item.text = data.item.intervalName()
                binding.duration.text = FormatUtil.timeFormat(data.item.duration)
            }
        }

    }


}
