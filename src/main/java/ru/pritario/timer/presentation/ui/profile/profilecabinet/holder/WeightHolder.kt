/*
 * Binds a weight card. A click on the card passes the weight strides to onClick. The inner strides
 * view shows the weight and offers add-measure. The BMI text and the indicator use the latest
 * weight and height measures with their measure types, and WeightVo carries both series into the
 * holder.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.holder

import com.github.pritario.someadapter.SomeHolder

import org.slf4j.Logger

import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.databinding.ProfileCabinetWeightHolderBinding
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.profile.profilecabinet.BmiCalculator
import ru.pritario.timer.presentation.ui.profile.profilecabinet.adapter.WeightVo

class WeightHolder(
    val binding: ProfileCabinetWeightHolderBinding,
    private val onClick: (strides: Strides) -> Unit,
    private val onAddMeasure: (strides: Strides) -> Unit
) : SomeHolder<WeightVo>(binding.root) {
    val logger: Logger = LoggerFactory.create("WeightHolder")

    override fun bind(data: WeightVo, position: Int) {
        binding.root.onClick {
            onClick(data.weight)
        }
        binding.strides.apply {
            onAddMeasureClick = onAddMeasure
            // The whole card handles clicks, so the inner strides item is disabled
            getChildAt(0).apply {
                isClickable = false
                isEnabled = false
            }
            updateStrides(data.weight)
        }
        // BMI uses the last measure and the measure type of each series, and its toString form is
        // what the card shows.
        binding.bmi.text = BmiCalculator.calculate(
            data.weight.lastMeasure,
            data.weight.measuresType,
            data.height.lastMeasure,
            data.height.measuresType
        ).toString()
        // The indicator receives the whole WeightVo, both weight and height.
        binding.indicator.setData(data)
    }
}
