/*
 * Sits between the presenter and IntegrationService, passing every call straight through with its
 * arguments unchanged and adding no state. Enable and disable results come back only through the
 * IntegrationCallback given to the service.
 */
package ru.pritario.timer.presentation.ui.integration

import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.pritario.timer.domain.integration.IntegrationCallback
import ru.pritario.timer.domain.integration.IntegrationService
import ru.pritario.timer.domain.model.Integration
import ru.pritario.timer.presentation.base.BaseInteractor

class IntegrationSettingsInteractor @Inject constructor(val integrationService: IntegrationService) : BaseInteractor() {

    fun getIntegrations(): List<Integration> = integrationService.getIntegrations()

    /**
     * Enabling takes the fragment while disabling does not; whatever the service does with it
     * stays in IntegrationService.
     */
    fun setEnable(fragment: Fragment,integration: Integration, callback: IntegrationCallback) {
        integrationService.setEnable(fragment, integration, callback)
    }

    fun setDisable(integration: Integration, callback: IntegrationCallback) {
        integrationService.setDisable(integration, callback)
    }

    fun onViewCreated(fragment: Fragment) {
        integrationService.onViewCreated(fragment)
    }

    /**
     * Called with the codes the fragment receives in onActivityResult, by way of the presenter.
     */
    fun onPermissionResult(requestCode: Int, resultCode: Int) {
        integrationService.onPermissionResult(requestCode, resultCode)
    }

}
