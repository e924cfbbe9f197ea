/*
 * Loads labels once the first view attaches, holds them in an AdapterList that the view shows, and
 * after each add, replace or removal writes the whole list back through the interactor. A failed
 * write is logged and the list is reloaded from storage. If a write succeeded, destroying the
 * presenter broadcasts a labels-changed event. Edits assume loading has finished, because
 * labelsDataSet is lateinit.
 */
package ru.pritario.timer.presentation.label.edit

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import org.slf4j.Logger

import ru.pritario.droidtools.library.list.adapter.AdapterList
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class LabelListPresenter : BasePresenter<LabelListView>() {

  private val logger: Logger = LoggerFactory.create(this)

  @Inject
  lateinit var interactor: LabelListInteractor
  @Inject
  lateinit var router: Router

  private lateinit var labelsDataSet: AdapterList<Label>
  /**
   * Set after any successful write and read in onDestroy, so many edits still produce one event.
   */
  private var sendEvent = false

  init {
    // Fills interactor and router before onFirstViewAttach needs them.
    TimerApplication.component.inject(this)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    loadData()
  }

  private fun loadData() {
    addDisposable(
        interactor.getLabels()
            .subscribe({ labels ->
              labelsDataSet = AdapterList(labels)
              viewState.showLabels(labelsDataSet)
            }) { logger.error(it.message, it) }
    )
  }

  private fun updateLabels() {
    addDisposable(
        interactor.updateLabels(labelsDataSet)
            .subscribe({ sendEvent = true})
            {
              logger.error(it.message, it)
              // Reloading replaces the edited list with what storage holds.
              loadData()
            }
    )
  }

  fun addLabel(label: Label, position: Int = -1) {
    // -1 appends to the end, and any other position inserts there.
    if (position == -1) labelsDataSet.add(label).also{ updateLabels() }
    else labelsDataSet.add(position, label).also{ updateLabels() }
  }

  fun updateLabel(label: Label, position: Int) {
    labelsDataSet[position] = label
    updateLabels()
  }

  fun removeLabelAt(position: Int) {
    labelsDataSet.removeAt(position)
    updateLabels()
  }

  override fun onDestroy() {
    super.onDestroy()
    if(sendEvent) EventBus.send(Events.OnLabelsChangedEvent)
  }

}
