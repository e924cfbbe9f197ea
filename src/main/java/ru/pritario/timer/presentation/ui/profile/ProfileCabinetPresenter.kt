/*
 * Builds and maintains the mixed item list for the profile screen. `loadData` fills a shared
 * `AdapterList` and pushes it to the view. After a strides save or a new measure, only the strides
 * list is fetched again. Those `Strides` entries are then swapped inside the same list object
 * without a new `showItems` call. Every subscription is registered through `addDisposable`.
 */
package ru.pritario.timer.presentation.ui.profile

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.interactor.MeasuresInteractor
import ru.pritario.timer.domain.interactor.StridesInteractor
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.common.adapter.AdapterList
import ru.terrakok.cicerone.Router

@InjectViewState
class ProfileCabinetPresenter: BasePresenter<ProfileCabinetView>() {
    @Inject
    lateinit var interactor: ProfileCabinetInteractor

    @Inject
    lateinit var measuresInteractor: MeasuresInteractor

    @Inject
    lateinit var stridesInteractor: StridesInteractor

    @Inject
    lateinit var router: Router

    /**
     * Injection runs during construction, so the lateinit interactors and router are set before
     * any public method can be called.
     */
    init {
        TimerApplication.component.inject(this)
    }

    /**
     * One list instance is shared by full loads and strides reloads; both handlers edit it in
     * place instead of replacing it.
     */
    private var adapterItems = AdapterList<Any>()
    private val logger = LoggerFactory.create(ProfileCabinetPresenter::class.java.simpleName)

    fun loadData() {
        interactor.getItems()
            .subscribe(::onDataLoaded, ::onDataLoadError)
            .let { addDisposable(it) }
    }

    fun openAchives() {
        router.navigateTo(Screens.Achives())
    }

    private fun loadStrides() {
        stridesInteractor.getStridesList()
            .subscribe(::onStridesLoaded, ::onDataLoadError)
            .let { addDisposable(it) }
    }

    /**
     * Clears and refills the shared list, so a repeated `loadData` replaces the contents instead
     * of appending to them.
     */
    private fun onDataLoaded(items: List<Any>) {
        adapterItems.apply {
            removeAll()
            addAll(items)
        }
        viewState.showItems(adapterItems)
    }

    /**
     * Failures are only logged; the view receives no error call and keeps its current items.
     */
    private fun onDataLoadError(throwable: Throwable) {
        logger.error(throwable.message, throwable)
    }

    private fun onStridesLoaded(items: List<Strides>) {
        // Replace the strides block, inserted at position 2
        adapterItems.apply {
            // Removing every `Strides` item by type first keeps repeated reloads from stacking
            // duplicate strides entries.
            removeBy { it is Strides }
            addAll(2, items)
        }
    }

    fun updateStrides(strides: Strides) {
        // The strides are reloaded on both success and failure, so the list is refetched either
        // way; the save error itself is not logged.
        stridesInteractor.createOrUpdateStrides(strides)
            .subscribe({ loadStrides() }, { loadStrides() })
            .let { addDisposable(it) }
    }

    fun addMeasure(stridesId: String, measure: MeasureStrides) {
        // Strides are reloaded after the measure is stored; failures are logged.
        measuresInteractor.addMeasure(stridesId, measure)
            .subscribe({ loadStrides() }, ::onDataLoadError)
            .let { addDisposable(it) }
    }

}
