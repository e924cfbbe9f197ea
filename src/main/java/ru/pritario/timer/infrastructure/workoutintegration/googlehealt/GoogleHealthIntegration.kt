/*
 * Connects the timer app to Health Connect. Enabling first checks that Health Connect is
 * available, then either confirms permissions that are already granted or launches a permission
 * request whose result is handled by the launcher registered in onViewCreated. The enabled flag is
 * stored in prefs under the integration id, and each send method does nothing unless that flag is
 * set. onViewCreated must run before enable reaches the request branch, and the callback field is
 * shared between enable and the launcher's result handler.
 */
package ru.pritario.timer.infrastructure.workoutintegration.googlehealt

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.WeightRecord
import kotlinx.coroutines.launch
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.integration.IntegrationCallback
import ru.pritario.timer.domain.integration.IntegrationProvider
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.viewmodel.lfScope
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.utils.Utils

class GoogleHealthIntegration(
    private val context: Context,
    private val prefs: SPProvider,
) : IntegrationProvider {
    private val logger = LoggerFactory.create("googleHealthLog")

    /**
     * Set only in onViewCreated; launching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionsLauncher: ActivityResultLauncher<Set<HealthPermission>>

    /**
     * A function rather than a cached client, so every call gets the client again through
     * getOrCreate.
     */
    private val client = { context: Context -> HealthConnectClient.getOrCreate(context) }

    /**
     * Write access for height, weight and active calories, and read access for height and weight.
     * Both hasPermissions and the launcher result require all five, so denying any one counts as
     * failure.
     */
    val permissions = setOf(
        HealthPermission.createWritePermission(HeightRecord::class),
        HealthPermission.createWritePermission(WeightRecord::class),
        HealthPermission.createWritePermission(ActiveCaloriesBurnedRecord::class),

        HealthPermission.createReadPermission(HeightRecord::class),
        HealthPermission.createReadPermission(WeightRecord::class),
    )

    var callback: IntegrationCallback? = null
    override val id: String = "google_health"

    private suspend fun hasPermissions(fragment: Fragment): Boolean {
        // Asks which of the requested permissions are granted and returns true only if the granted
        // set covers every one of them.
        return client(context).permissionController.getGrantedPermissions(permissions).containsAll(permissions)
    }

    override fun onViewCreated(fragment: Fragment) {
        // The result handler reads the callback field when the result arrives, so it reports to
        // whatever callback enable stored most recently.
        permissionsLauncher = fragment.registerForActivityResult(
            PermissionController.createRequestPermissionResultContract()
        ) { granted ->
            if (granted.containsAll(permissions)) {
                // The integration is marked enabled only after a full grant.
                prefs.setIntegration(id, true)
                callback?.onSuccess()
            } else {
                callback?.onError("Permissions denied!!!")
            }
        }
    }

    /**
     * Only clears the stored flag; permissions already granted in Health Connect are not revoked.
     */
    override fun disable(callback: IntegrationCallback) {
        prefs.setIntegration(id, false)
        callback.onSuccess()
    }

    override fun onPermissionResult(requestCode: Int, resultCode: Int) {
        logger.trace("permissionsResult: $requestCode $resultCode")
    }

    /**
     * The returned function yields the settings intent, or null when no Health Connect provider is
     * available for the stored context.
     */
    override fun provideAppIntent(): (Context) -> Intent? = {
        Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS").takeIf {
            HealthConnectClient.isProviderAvailable(context)
        }
    }

    override fun enable(fragment: Fragment, callback: IntegrationCallback) {
        this.callback = callback
        fragment.lfScope.launch {
            // Throws IllegalStateException when Health Connect is unavailable; the callback then
            // gets the error and no permission is checked or requested.
            try {
                checkAvailability(fragment)
            } catch (e: IllegalStateException) {
                callback.onError(e.message ?: "Not available")
                return@launch
            }


            // When all permissions are already granted, success is reported at once. Otherwise the
            // outcome arrives later through the launcher registered in onViewCreated.
            if (hasPermissions(fragment)) {
                Utils.showToast(context, "GRANTED")
                callback.onSuccess()
                prefs.setIntegration(id, true)
            } else {
                permissionsLauncher.launch(permissions)
            }

        }
    }

    override val isEnable: Boolean get() = prefs.getIntegration(id)

    /**
     * error() throws IllegalStateException, which enable catches. If a provider is available this
     * returns normally. Below Android P it fails as unsupported. Otherwise it opens the store page
     * to install Health Connect and then fails as not installed.
     */
    private fun checkAvailability(fragment: Fragment) {
        when {
            HealthConnectClient.isProviderAvailable(fragment.requireContext()) -> {
                logger.debug("isAvailable: $client")
            }

            Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> {
                logger.debug("not supported")
                error("Not supported")
            }

            else -> {
                installHealthConnect(fragment)
                logger.debug("not installed")
                error("Not installed")
            }
        }
    }

    private fun installHealthConnect(fragment: Fragment) {
        // Builds a market URI carrying the Health Connect package id and an onboarding url, aimed
        // at the Play Store package.
        val uriString = Uri.parse("market://details")
            .buildUpon()
            .appendQueryParameter("id", "com.google.android.apps.healthdata")
            .appendQueryParameter("url", "healthconnect://onboarding")
            .build()

        Intent(Intent.ACTION_VIEW).apply {
            setPackage("com.android.vending")
            data = uriString
        }.run {
            // If the fragment is detached, context is null and nothing is started.
            fragment.context?.startActivity(this)
        }
    }

    override suspend fun sendWorkout(workout: TimerResultModel) {
        if (!isEnable)
            return
        logger.trace("sendWorkout==>$workout")
        // The converter's result goes straight to insertRecords, so it is already a list of
        // records.
        val record = GoogleHealthConverter.toWorkout(workout)
        client(context).insertRecords(record).also {
            logger.trace("sendWorkout<=== $it")
        }
    }

    override suspend fun sendHeight(height: MeasureStrides, type: MeasuresType) {
        if (!isEnable)
            return
        logger.trace("sendHeight==>$height")
        // The single converted record is wrapped in a list because insertRecords takes a list; the
        // insert response is then logged.
        GoogleHealthConverter.toHeight(height, type)
            .let { listOf(it) }
            .let { client(context).insertRecords(it) }.also {
                logger.trace("sendHeight <=== $it")
            }
    }

    override suspend fun sendWeight(weight: MeasureStrides, type: MeasuresType) {
        if (!isEnable)
            return
        logger.trace("sendWeight==>$weight")
        GoogleHealthConverter.toWeight(weight, type)
            .let { listOf(it) }
            .let { client(context).insertRecords(it) }.also {
                logger.trace("sendWeight <=== $it")
            }
    }
}
