/*
 * Screen contract for LabelListPresenter: display the given list of labels.
 */
package ru.pritario.timer.presentation.label.edit

import com.arellomobile.mvp.MvpView

import ru.pritario.timer.domain.label.Label

interface LabelListView : MvpView {

  fun showLabels(labels: List<Label>)

}
