/*
 * Binds one Strides item to a custom strides view. The view receives the item click and
 * add-measure callbacks first and is then updated with the data, so its content is redrawn with
 * the current handlers already attached.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.holder

import com.github.pritario.someadapter.SomeHolder

import java.util.Calendar
import java.util.GregorianCalendar

import ru.pritario.timer.databinding.ProfileCabinetStridesHolderBinding
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.utils.FormatUtil

class StridesViewHolder(
    val binding: ProfileCabinetStridesHolderBinding,
    private val onClick: (strides: Strides) -> Unit,
    private val onAddMeasure: (strides: Strides) -> Unit
) : SomeHolder<Strides>(binding.root) {

    private val calendar = GregorianCalendar.getInstance()

    override fun bind(data: Strides, position: Int) {
        binding.strides.apply {
            // Both callbacks are assigned before updateStrides, so the refreshed view uses this
            // bind's handlers.
            onAddMeasureClick = onAddMeasure
            onItemClick = onClick
            updateStrides(data)
        }
    }

    private fun getMeasureDate(lastMeasure: MeasureStrides?): String =
        lastMeasure?.date?.let { FormatUtil.dateFormatWithYearIfOld(it, calendar[Calendar.YEAR]) } ?: ""
}
