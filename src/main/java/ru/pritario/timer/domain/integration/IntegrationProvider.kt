/*
 * Describes one external integration, identified by id. IntegrationService picks a provider by id
 * to enable or disable it, and passes view, permission and data calls to every provider. The send
 * methods are suspend functions and must run inside a coroutine.
 */
package ru.pritario.timer.domain.integration

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.workoutresults.TimerResultModel

interface IntegrationProvider {

    val id: String

    val isEnable: Boolean

    fun enable(fragment: Fragment, callback: IntegrationCallback)
    fun disable(callback: IntegrationCallback)

    fun onViewCreated(fragment: Fragment)

    suspend fun sendWorkout(workout: TimerResultModel)

    suspend fun sendWeight(weight: MeasureStrides, type: MeasuresType)

    suspend fun sendHeight(height: MeasureStrides, type: MeasuresType)

    /**
     * Returns a function, so the Intent is built only when a Context is supplied, and may be null.
     */
    fun provideAppIntent(): (Context) -> Intent?

    fun onPermissionResult(requestCode: Int, resultCode: Int)
}
