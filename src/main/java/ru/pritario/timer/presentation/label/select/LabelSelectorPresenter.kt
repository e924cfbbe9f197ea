/*
 * Holds the label selection and feeds the view from LabelSelectorInteractor. Labels load on first
 * view attach and again on each OnLabelsChangedEvent, paired with the current selection. The pro
 * flag is re-read on every resume.
 */
package ru.pritario.timer.presentation.label.select

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.components.label.model.LabelLayoutItem
import ru.terrakok.cicerone.Router

@InjectViewState
class LabelSelectorPresenter(private val selectedIds: List<String>) : BasePresenter<LabelSelectorView>() {

    private val logger = LoggerFactory.create(this)

    @Inject
    lateinit var interactor: LabelSelectorInteractor

    @Inject
    lateinit var router: Router

    /**
     * Starts as the initial selection and follows the chips, so a reload keeps what the user chose.
     */
    private var selectedIdsState = selectedIds

    init {
        // Injection runs in init, before onFirstViewAttach uses interactor or router.
        TimerApplication.component.inject(this)
        with(eventBusSubscriptions) {
            // Label changes made elsewhere trigger a reload so the chips reflect them.
            listAction.add(SubscribeAction(
                { loadData() },
                { it is Events.OnLabelsChangedEvent },
                { it as Events.OnLabelsChangedEvent }
            ))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun checkAccount() {
        viewState.showPro(interactor.isPro())
    }

    private fun loadData() {
        interactor.getLabels()
            .subscribe(
                {
                    viewState.showLabels(it, selectedIdsState)
                },
                {
                    // Load failures are only logged; the view keeps whatever it showed before.
                    logger.error(it.message, it)
                }
            )
            .apply(::addDisposable)
    }

    fun onLabelChipChanged(chip: LabelLayoutItem) {
        // Example: state ["a"] with chip b selected gives ["a","b"]; chip a then deselected gives
        // ["b"].
        selectedIdsState = if (chip.isSelected) selectedIdsState + chip.id else selectedIdsState - chip.id
    }

    fun onEditLabelsClick() {
        router.navigateTo(Screens.LabelListScreen())
    }

    fun exit() {
        router.exit()
    }

    fun onUnlockProClick() {
        router.navigateTo(Screens.OpenPro)
    }

    /**
     * Runs on every resume, so the menu updates after returning from the unlock screen.
     */
    fun onResume() {
        checkAccount()
    }
}
