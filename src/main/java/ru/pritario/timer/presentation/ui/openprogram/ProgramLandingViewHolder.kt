/*
 * Adapter row that shows one string, parsed as HTML so that any markup in it renders as styled
 * text in the name view.
 */
package ru.pritario.timer.presentation.ui.openprogram

import android.text.Html

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.timer.databinding.RowOpenProgramLandingBinding

class ProgramLandingViewHolder(val binding: RowOpenProgramLandingBinding) : SomeHolder<String>(binding.root) {
    override fun bind(data: String, position: Int) {
        binding.name.text = Html.fromHtml(data)
    }
}
