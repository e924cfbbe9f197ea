/*
 * Loads achievements once a view first attaches and hands them to the view state. The init block
 * injects interactor, so it is set before onFirstViewAttach runs.
 */
package ru.pritario.timer.presentation.ui.achive

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.achive.Achive
import ru.pritario.timer.domain.interactor.AchivesInteractor
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.droidtools.library.list.adapter.AdapterList

@InjectViewState
class AchivesPresenter : BasePresenter<AchivesView>() {

    @Inject lateinit var interactor: AchivesInteractor

    private val adapterItems = AdapterList<Achive>()

    init {
        TimerApplication.component.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each emitted list is appended to adapterItems, and the whole accumulated list goes to
        // the view.
        addDisposable(interactor.getAchives()
            .subscribe {
                adapterItems.addAll(it)
                viewState.showAchives(adapterItems)
            })
    }
}
