/*
 * Drives the integration settings screen by holding the integration list and toggling entries
 * through IntegrationSettingsInteractor. On first attach it loads the list, keeps it, and sends it
 * to the view state. A row click runs a disable or enable request whose callback flips the same
 * Integration object and re-renders its row, with analytics around it. Fragment creation and
 * permission results are forwarded to the interactor. The interactor's integration service is also
 * used to send a built workout result and a weight measurement.
 */
package ru.pritario.timer.presentation.ui.integration

import analytics.Analytics
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.analytics.event.SettingsAnalytics
import ru.pritario.timer.domain.integration.IntegrationCallback
import ru.pritario.timer.domain.model.Integration
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.workoutresults.TimerResultIntervalModel
import ru.pritario.timer.domain.workoutresults.TimerResultItemModel
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.presentation.base.BasePresenter

@InjectViewState
class IntegrationSettingsPresenter : BasePresenter<IntegrationSettingsView>() {

    init {
        // Injection runs at construction, so interactor and analytics are set before any lifecycle
        // call or click; using them earlier would throw for an uninitialized lateinit.
        TimerApplication.component.inject(this)
    }

    /**
     * Only assigned in onFirstViewAttach; reading it before the first attach throws.
     */
    lateinit var integratinosVO: List<Integration>

    @Inject
    lateinit var interactor: IntegrationSettingsInteractor

    @Inject
    lateinit var analytics: Analytics

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        integratinosVO = interactor.getIntegrations()
        viewState?.showIntegraions(integratinosVO)
    }

    fun integrationItemClick(fragment: Fragment, item: Integration) {

        // Tracks the enabled state from before the toggle, not the result.
        analytics.track(SettingsAnalytics.clickIntegration(item.name, item.enabled))

        // On disable, success and error both set enabled to false, so the row always ends up off
        // and no error is shown.
        if (item.enabled) {
            interactor.setDisable(item, object : IntegrationCallback {
                override fun onSuccess() {
                    // The item is changed in place; it is the same instance held in
                    // integratinosVO, so the stored list stays in step with the row.
                    item.enabled = false
                    updateIntegration(item)
                }

                override fun onError(msg: String) {
                    item.enabled = false
                    updateIntegration(item)
                }
            })
        } else {
            // Enabling takes the fragment, which the interactor may need for the permission flow
            // that later comes back through onPermissionResult.
            interactor.setEnable(fragment, item, object : IntegrationCallback {
                override fun onSuccess() {
                    item.enabled = true
                    updateIntegration(item)
                    analytics.track(SettingsAnalytics.integrationResult(item.name, true))
                }

                // On error the item keeps enabled false and its row is not re-rendered; only the
                // message is shown and the failure tracked.
                override fun onError(msg: String) {
                    viewState.showError(msg)
                    analytics.track(SettingsAnalytics.integrationResult(item.name, false, msg))
                }
            })
        }

    }

    fun onViewCreated(fragment: Fragment) {
        interactor.onViewCreated(fragment)
    }

    fun onPermissionResult(requestCode: Int, resultCode: Int) {
        interactor.onPermissionResult(requestCode, resultCode)
    }

    /**
     * Goes through the view state, so the update is also recorded for replay to a view that
     * attaches later.
     */
    private fun updateIntegration(item: Integration) {
        viewState.updateIntegrationView(item)
    }

    suspend fun sendTimerResul() {
        // The send runs on the IO dispatcher; the caller suspends until sendWorkout returns.
        withContext(Dispatchers.IO) {
            var integrationService = interactor.integrationService
            var model = generateMock()
            integrationService.sendWorkout(model)
        }
    }

    /**
     * No dispatcher switch here, so sendWeight runs in the caller's coroutine context.
     */
    suspend fun testWeight() {
        // Built with an empty first argument, the current time and 81, sent as kilograms.
        var measure = MeasureStrides("", System.currentTimeMillis(), 81f)
        interactor.integrationService.sendWeight(measure, MeasuresType.KG)
    }

    /**
     * Returns a fresh model with fixed values: totalSec 901, restSec 60, calories 227, 17
     * intervals (two with empty names), 6 items where one of the two numbers is always zero, and
     * 12 heart-rate values; only millis varies between calls.
     */
    fun generateMock(): TimerResultModel {
        val resultModel = TimerResultModel()
        resultModel.millis = System.currentTimeMillis()
        resultModel.name = "Табата L2"
        resultModel.restName = "Отдых"
        resultModel.totalSec = 900 + 1
        resultModel.restSec = 60
        resultModel.calories = 227

        // intervals
        resultModel.intervals = arrayListOf()
        resultModel.intervals.add(TimerResultIntervalModel("test", "Разминка", 22))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Разминка", 15))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Разминка", 20))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Разминка", 23))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Разминка", 16))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Разминка", 20))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Разминка", 21))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Разминка", 18))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Разминка", 20))
        resultModel.intervals.add(TimerResultIntervalModel("test", "", 60))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Часть 2", 120))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Часть 2", 59))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Часть 2", 120))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Часть 2", 51))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Часть 2", 120))
        resultModel.intervals.add(TimerResultIntervalModel("test", "Часть 2", 62))
        resultModel.intervals.add(TimerResultIntervalModel("test", "", 120))

        // items
        resultModel.items = arrayListOf()
        resultModel.items.add(TimerResultItemModel("test", 15, 0))
        resultModel.items.add(TimerResultItemModel("test", 30, 0))
        resultModel.items.add(TimerResultItemModel("test", 0, 60))
        resultModel.items.add(TimerResultItemModel("test", 0, 60 * 6))
        resultModel.items.add(TimerResultItemModel("test", 60, 0))
        resultModel.items.add(TimerResultItemModel("test", 0, 120))

        // heart rates
        resultModel.hrValues = arrayListOf(99, 110, 120, 150, 155, 152, 156, 157, 150, 140, 140, 145)
        return resultModel
    }

    private fun sendTest(result: TimerResultModel) {
    }
}
