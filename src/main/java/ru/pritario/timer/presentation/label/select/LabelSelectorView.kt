/*
 * Commands the presenter sends: render labels with their selected ids, and toggle pro-only menu
 * items.
 */
package ru.pritario.timer.presentation.label.select

import com.arellomobile.mvp.MvpView
import ru.pritario.timer.domain.label.Label

interface LabelSelectorView : MvpView {
    fun showLabels(labels: List<Label>, selectedIds: List<String>)

    fun showPro(isPro: Boolean)
}
