/*
 * A FrameLayout that shows a title and subtitle for an empty state. Text can be given either as
 * strings or as string resource ids. The id overload resolves both ids and delegates to the string
 * overload, so the binding is written in one place.
 */
package ru.pritario.timer.presentation.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import ru.pritario.timer.R
import ru.pritario.timer.databinding.EmptyViewBinding

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent, so the root appears only because init adds it to this layout.
     */
    private val binding = EmptyViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Called with no arguments, this shows the default title and a blank subtitle.
     */
    fun setView(title: String = "¯\\_(ツ)_/¯", subtitle: String = "") {
        binding.title.text = title
        binding.subtitle.text = subtitle
    }

    /**
     * The subtitle defaults to R.string.empty, and both ids must exist or getString throws.
     */
    fun setView(@StringRes title: Int, @StringRes subtitle: Int = R.string.empty) {
        val titleText = context.getString(title)
        val subtitleText = context.getString(subtitle)
        setView(titleText, subtitleText)
    }
}
