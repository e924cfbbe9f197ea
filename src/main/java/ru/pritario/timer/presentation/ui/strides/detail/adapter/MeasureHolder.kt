/*
 * Binds one measurement row. It shows the date, the measure value formatted for the strides'
 * measures type, and a signed, coloured difference. Taps on the date go to onDateClick and taps on
 * the whole row go to onItemClick. bind fills the text and listeners and hands the difference to
 * updateDiffView.
 */
package ru.pritario.timer.presentation.ui.strides.detail.adapter

import androidx.core.content.ContextCompat
import com.github.pritario.someadapter.SomeHolder
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.abs
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.databinding.StridesDetailMeasureHolderBinding
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.presentation.ui.strides.detail.vo.MeasureVo
import ru.pritario.timer.presentation.ui.strides.formatter.MeasureFormatter
import ru.pritario.timer.utils.FormatUtil

class MeasureHolder(
    private val binding: StridesDetailMeasureHolderBinding,
    private val onItemClick: (MeasureVo) -> Unit,
    private val onDateClick: (MeasureVo) -> Unit
) : SomeHolder<MeasureVo>(binding.root) {
    /**
     * The calendar is created once per holder and never moved, so the year it reports is the year
     * when the holder was built, not when a row is bound.
     */
    private val calendar = GregorianCalendar.getInstance()

    override fun bind(data: MeasureVo, position: Int) {
        binding.apply {
            // That year is passed as the current year to the date formatter.
            date.text = FormatUtil.dateFormatWithYearIfOld(data.measureStrides.date, calendar[Calendar.YEAR])
            measure.text = MeasureFormatter().format(
                data.measureStrides,
                data.strides.measuresType
            )
            updateDiffView(data.diff, data.strides.measuresType)
            date.onClick { onDateClick(data) }

            root.onClick { onItemClick(data) }
        }
    }

    private fun updateDiffView(diff: Float, type: MeasuresType) {
        if (diff != 0f) {
            // The sign is taken from diff and the magnitude is formatted from abs(diff). For
            // example, -1.5 becomes "-" plus the formatted 1.5. Rises use the positive colour and
            // falls use the negative colour.
            binding.diff.text = (if (diff > 0f) "+" else "-") + MeasureFormatter().format(abs(diff), type)
            binding.diff.setTextColor(ContextCompat.getColor(itemView.context, if (diff > 0f) R.color.dynamic_positive else R.color.dynamic_negative))
        } else {
            // Only an exact zero difference shows "--" in light gray.
            binding.diff.text = "--"
            binding.diff.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_light_gray))
        }
    }
}
