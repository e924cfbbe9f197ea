/*
 * Shows one Strides entry as a row with its name, the date of its last measure and that measure's
 * formatted value, and forwards taps to callbacks. updateStrides stores the entry and refreshes
 * the text. Both click handlers read the stored entry at tap time, so they pass the most recent
 * one given.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.databinding.ProfileStridesViewBinding
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.presentation.ui.strides.formatter.MeasureFormatter
import ru.pritario.timer.utils.FormatUtil

internal class StridesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var binding: ProfileStridesViewBinding
    private var _strides: Strides = Strides.Empty
    var onItemClick: (Strides) -> Unit = {}
    var onAddMeasureClick: (Strides) -> Unit = {}

    val strides get() = _strides

    init {
        binding = ProfileStridesViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.root.onClick {
            onItemClick(strides)
        }
        binding.valueContainer.onClick {
            onAddMeasureClick(strides)
        }
    }

    fun updateStrides(strides: Strides) {
        _strides = strides
        binding.apply {
            text.text = strides.name
            date.text = strides.measures.lastOrNull()
                ?.date
                ?.run { if (DateUtils.isToday(this)) FormatUtil.dateTimeFormat(this) else FormatUtil.dateFormatWithYearIfOld(this) }
            // Shows -- when there are no measures or when the formatter returns null.
            value.text = strides.measures.lastOrNull()
                ?.value?.let { MeasureFormatter().format(it, strides.measuresType) ?: "--" }
                    ?: "--"
        }
    }
}
