/*
 * Routes integration requests to a list of providers. Enable and disable go only to the first
 * provider whose id matches the given Integration. View creation, permission results and workout,
 * weight and height data go to every provider in list order. getIntegrations turns each provider
 * into an Integration value with a display name from the context.
 */
package ru.pritario.timer.domain.integration

import android.content.Context
import androidx.fragment.app.Fragment
import ru.pritario.timer.domain.model.Integration
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.workoutresults.TimerResultModel

class IntegrationService(
    private val providers: List<IntegrationProvider>,
    val context: Context
) {

    fun setEnable(fragment: Fragment, integration: Integration, callback: IntegrationCallback) {
        // If no provider matches, the request is dropped and the callback is never called.
        val provider = providers.firstOrNull { it.id == integration.id }
        provider?.enable(fragment, callback)
    }

    fun setDisable(integration: Integration, callback: IntegrationCallback) {
        val provider = providers.firstOrNull { it.id == integration.id }
        provider?.disable(callback)
    }

    fun onViewCreated(fragment: Fragment) {
        providers.forEach {
            it.onViewCreated(fragment)
        }
    }

    /**
     * Providers run one after another; if one throws, the later ones are not reached.
     */
    suspend fun sendWorkout(workout: TimerResultModel) {
        providers.forEach {
            it.sendWorkout(workout)
        }
    }

    suspend fun sendWeight(weight: MeasureStrides, type: MeasuresType) {
        providers.forEach {
            it.sendWeight(weight, type)
        }
    }

    suspend fun sendHeight(height: MeasureStrides, type: MeasuresType) {
        providers.forEach {
            it.sendHeight(height, type)
        }
    }

    /**
     * Builds a new list on each call, reading isEnable at that moment.
     */
    fun getIntegrations(): List<Integration> {
        return providers.map { provider: IntegrationProvider ->
            Integration(
                id = provider.id,
                name = Integration.getName(provider.id, context),
                enabled = provider.isEnable,
                intentProvider = provider.provideAppIntent()
            )
        }
    }

    fun onPermissionResult(requestCode: Int, resultCode: Int) {
        providers.forEach {
            it.onPermissionResult(requestCode, resultCode)
        }
    }
}
