/*
 * Binds one integration to a toggle row: name text, toggle checked from enabled, row tap to
 * onClick, and info tap to onIntentClick.
 */
package ru.pritario.timer.presentation.ui.integration

import android.view.View
import com.github.pritario.someadapter.SomeHolder
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.databinding.RowToggleSimpleListBinding
import ru.pritario.timer.domain.model.Integration

class ItemIntegrationHolder(val binding: RowToggleSimpleListBinding, private val onClick: (Integration) -> Unit, private val onIntentClick: (Integration) -> Unit) : SomeHolder<Integration>(
    binding.root
) {
    override fun bind(data: Integration, position: Int) {
        binding.text.setText(data.name)
        binding.toggle.setChecked(data.enabled)
        // Listeners are set again on every bind, so a recycled row calls back with its current
        // item.
        itemView.onClick { onClick(data) }
        binding.info.onClick { onIntentClick(data) }
        // Info shows only when intentProvider returns non-null for this context and the
        // integration is enabled; otherwise it is GONE.
        binding.info.visibility = if (data.intentProvider(itemView.context) == null) View.GONE else
            (if(data.enabled) View.VISIBLE else View.GONE)
    }
}
