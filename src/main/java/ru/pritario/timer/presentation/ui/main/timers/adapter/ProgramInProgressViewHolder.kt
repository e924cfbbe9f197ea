/*
 * Binds a row for a program in progress: its name, its image, and a line describing a day with a
 * status icon. If the last training was today and the day index is at least 1, the row describes
 * the day completed today; otherwise it describes the next day to train. The two icons are tinted
 * once per holder and swapped on each bind.
 */
package ru.pritario.timer.presentation.ui.main.timers.adapter

import android.text.format.DateUtils

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.core.common.model.ProgramDay
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.databinding.RowProgramInProgressBinding
import ru.pritario.timer.domain.programs.Program
import ru.pritario.timer.infrastructure.android.adapter.context
import ru.pritario.timer.presentation.ui.common.loadUrl
import ru.pritario.timer.utils.ViewUtils

class ProgramInProgressViewHolder(
    val binding: RowProgramInProgressBinding,
    val onItemClick: (Int, Program) -> Unit
) : SomeHolder<Program>(binding.root) {

    private val iconCheck =
        ViewUtils.getTintedImage(context, R.drawable.ic_check_circle_black_24dp, R.color.timer_color_blue)
    private val iconEmpty =
        ViewUtils.getTintedImage(context, R.drawable.ic_circle_black_24dp, R.color.colorAccent)

    override fun bind(data: Program, position: Int) {
        binding.programName.text = data.info.name

        // Made visible first because a rest-day bind hides the icon, and a recycled holder would
        // otherwise keep it hidden.
        binding.icon.isVisible = true

        // Here currentDayIndex - 1 is the day completed today; the >= 1 check keeps that index
        // from going below zero.
        if (DateUtils.isToday(data.progress.lastTrainingDay) && data.progress.currentDayIndex >= 1) {
            if ((data.days[data.progress.currentDayIndex - 1] as ProgramDay).isRestDay) {
                binding.programDay.text =
                    (data.days[data.progress.currentDayIndex - 1] as ProgramDay).description
                // isInvisible keeps the icon's space, so the text layout does not shift.
                binding.icon.isInvisible = true
            } else {
                binding.programDay.text =
                    context.getString(R.string.day) + " " + data.progress.currentDayIndex
                binding.icon.setImageDrawable(iconCheck)
            }
        } else {
            // For example, currentDayIndex 3 shows day 4 here, but shows day 3 with the check icon
            // when training happened today.
            binding.programDay.text =
                context.getString(R.string.day) + " " + (data.progress.currentDayIndex + 1)
            binding.icon.setImageDrawable(iconEmpty)
        }

        binding.image.loadUrl(data.info.img)

        itemView.onClick { onItemClick(adapterPosition, data) }
    }
}
