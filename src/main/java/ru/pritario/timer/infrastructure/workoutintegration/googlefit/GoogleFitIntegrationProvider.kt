package ru.pritario.timer.infrastructure.workoutintegration.googlefit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.integration.IntegrationCallback
import ru.pritario.timer.domain.integration.IntegrationProvider
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.utils.TimeUtils

/**
 * Writes a finished workout to Google Fit as one session with an activity segment and a calories
 * value. Only activity write access is asked for, so weight and height go to Health Connect alone.
 * The on/off flag is kept in prefs under id.
 */
class GoogleFitIntegrationProvider(
    private val context: Context,
    private val prefs: SPProvider,
) : IntegrationProvider {

    private val logger = LoggerFactory.create("GoogleIntegration")

    override val id: String = "google_fit"

    override val isEnable: Boolean
        get() = prefs.getIntegration(id)

    /**
     * Kept so that onPermissionResult can report the outcome of the request started in enable.
     */
    private var callback: IntegrationCallback? = null

    private val fitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_WRITE)
        .build()

    override fun enable(fragment: Fragment, callback: IntegrationCallback) {
        this.callback = callback
        val account = GoogleSignIn.getLastSignedInAccount(fragment.requireContext())
        // Without permissions the answer comes later, through the fragment's onActivityResult.
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            GoogleSignIn.requestPermissions(fragment, GOOGLE_FIT_PERMISSIONS_REQUEST_CODE, account, fitnessOptions)
        } else {
            prefs.setIntegration(id, true)
            callback.onSuccess()
        }
    }

    /**
     * Only clears the stored flag. No Fit permission is revoked here.
     */
    override fun disable(callback: IntegrationCallback) {
        prefs.setIntegration(id, false)
        callback.onSuccess()
    }

    /**
     * Nothing to register: the sign-in permission result comes back through onActivityResult.
     */
    override fun onViewCreated(fragment: Fragment) = Unit

    /**
     * Any non-OK result reports an error whatever the request code. An OK result for another
     * request code is ignored.
     */
    override fun onPermissionResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
                logger.trace("permission granted")
                prefs.setIntegration(id, true)
                callback?.onSuccess()
            }
        } else {
            callback?.onError("google fit connection failed")
        }
    }

    /**
     * Opens the Google Fit app, or null when it is not installed.
     */
    override fun provideAppIntent(): (Context) -> Intent? = {
        it.packageManager.getLaunchIntentForPackage(GOOGLE_FIT_PACKAGE)
    }

    override suspend fun sendWorkout(workout: TimerResultModel) {
        // While disabled or signed out, no Fit call happens.
        if (!isEnable) return
        val account = GoogleSignIn.getLastSignedInAccount(context) ?: return
        logger.trace("sendWorkout==>$workout")

        val insertRequest = SessionInsertRequest.Builder()
            .setSession(createSession(workout))
            .addDataSet(toActivityDataSet(context.packageName, workout))
            .addDataSet(toCaloriesDataSet(context.packageName, workout))
            .build()
        // The insert runs asynchronously; failures are only logged.
        Fitness.getSessionsClient(context, account)
            .insertSession(insertRequest)
            .addOnSuccessListener {
                logger.trace("sendWorkout<=== success")
            }.addOnFailureListener {
                logger.error("error insert data", it)
            }
    }

    override suspend fun sendWeight(weight: MeasureStrides, type: MeasuresType) = Unit

    override suspend fun sendHeight(height: MeasureStrides, type: MeasuresType) = Unit

    /**
     * The session ends at workout.millis and starts totalSec earlier, like both data sets.
     */
    private fun startMillis(workout: TimerResultModel): Long = workout.millis - TimeUtils.SecToMillis(workout.totalSec)

    private fun createSession(workout: TimerResultModel): Session = Session.Builder()
        .setName(workout.name)
        .setDescription(workout.comment)
        .setIdentifier(UUID.randomUUID().toString())
        .setActivity(FitnessActivities.RUNNING)
        .setStartTime(startMillis(workout), TimeUnit.MILLISECONDS)
        .setEndTime(workout.millis, TimeUnit.MILLISECONDS)
        .build()

    private fun toActivityDataSet(packageName: String, workout: TimerResultModel): DataSet {
        val ds = DataSet.create(
            DataSource.Builder()
                .setAppPackageName(packageName)
                .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
                .setName(workout.name)
                .setType(DataSource.TYPE_RAW)
                .build()
        )
        val dp = ds.createDataPoint()
            .setTimeInterval(startMillis(workout), workout.millis, TimeUnit.MILLISECONDS)
        dp.getValue(Field.FIELD_ACTIVITY).setActivity(FitnessActivities.CIRCUIT_TRAINING)
        ds.add(dp)
        return ds
    }

    private fun toCaloriesDataSet(packageName: String, workout: TimerResultModel): DataSet {
        val ds = DataSet.create(
            DataSource.Builder()
                .setAppPackageName(packageName)
                .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                .setStreamName(workout.name)
                .setType(DataSource.TYPE_RAW)
                .build()
        )
        val dp = ds.createDataPoint()
            .setTimeInterval(startMillis(workout), workout.millis, TimeUnit.MILLISECONDS)
        dp.getValue(Field.FIELD_CALORIES).setFloat(workout.calories.toFloat())
        ds.add(dp)
        return ds
    }

    companion object {
        /**
         * Must match the code checked in onPermissionResult.
         */
        private const val GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 12331

        private const val GOOGLE_FIT_PACKAGE = "com.google.android.apps.fitness"
    }
}
