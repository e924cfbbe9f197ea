/*
 * Sends finished timer workouts to Google Fit and manages whether that integration is on. enable
 * checks the last signed-in account for the Fit access in fitnessOptions. If the account lacks it,
 * enable asks for it, and onPermissionResult finishes the flow by saving the enabled flag in
 * SPProvider and notifying the callback kept from enable. insertWorkout runs only while that saved
 * flag is true. It builds one session plus an activity-segment data set and a calories data set
 * over the same interval, then inserts them asynchronously and only logs the outcome. Because the
 * callback is a field, enable has to run before onPermissionResult for a result to reach a caller.
 */
package ru.pritario.timer.infrastructure.googlefit

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import ru.pritario.core.common.timerresult.model.TimerResultModel
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.integration.IntegrationCallback
import ru.pritario.timer.domain.integration.IntegrationProvider
import ru.pritario.timer.domain.integration.IntegrationState
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.infrastructure.logger.WrappedLogger
import ru.pritario.timer.utils.TimeUtils

class GoogleFitIntegrationProvider(
    private val context: Context,
    private val prefs: SPProvider,
) : IntegrationProvider {

    val logger: WrappedLogger = LoggerFactory.create("GoogleIntegration")

    /**
     * Key passed to prefs.setIntegration and prefs.getIntegration, so changing it loses the stored
     * enabled state.
     */
    override val id: String = "google_fit"

    /**
     * Read only by connect; no method in this class assigns it, so it stays DISCONNECTED.
     */
    var state = IntegrationState.DISCONNECTED
    /**
     * Replaced on every enable call, so only the latest caller hears the permission outcome.
     */
    var callback: IntegrationCallback? = null

    /**
     * The same options go to both hasPermissions and requestPermissions, so the check and the
     * request cover identical access.
     */
    private val fitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_WRITE)
        .build()

    override fun connect() {
        when (state) {
            IntegrationState.CONNECTED -> {

            }
            else -> {

            }
        }
    }

    /**
     * Only clears the stored flag and reports success at once; Google-side permissions are left as
     * they are.
     */
    override fun disable(callback: IntegrationCallback) {
        prefs.setIntegration(id, false)
        callback.onSuccess()
    }

    override fun enable(fragment: Fragment, callback: IntegrationCallback) {
        this.callback = callback
        // If permission is already held, the flag is saved and onSuccess fires immediately;
        // otherwise the outcome arrives later through onPermissionResult.
        if (!GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(fragment.requireContext()),
                fitnessOptions
            )
        ) {
            GoogleSignIn.requestPermissions(
                fragment,
                GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                GoogleSignIn.getLastSignedInAccount(fragment.requireContext()),
                fitnessOptions
            )
        } else {
            prefs.setIntegration(id, true)
            callback.onSuccess()
        }
    }

    override fun onStop() {

    }

    /**
     * Outcomes: RESULT_OK with code 12331 enables and calls onSuccess; RESULT_OK with any other
     * code does nothing; any other resultCode calls onError whatever the request code.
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

    override fun insertWorkout(workout: TimerResultModel) {
        // Workouts finished while the integration is off are dropped, not queued.
        if (!isEnable()) return

        // The pattern gives day of month, weekday and hour:minute, used only for the trace line.
        val sdf = SimpleDateFormat("dd E HH:mm")
        logger.trace("data= ${sdf.format(Date(workout.millis))}")

        val packageName = context.packageName
        val insertRequest = SessionInsertRequest.Builder()
            .setSession(createSession(workout))
            .addDataSet(toActivityDataSet(packageName, workout))
            .addDataSet(toCaloriesDataSet(packageName, workout))
            .build()
        // The !! needs an account signed in on this device. Success or failure is only logged and
        // never reported to the callback.
        Fitness.getSessionsClient(context, GoogleSignIn.getLastSignedInAccount(context)!!)
            .insertSession(insertRequest)
            .addOnSuccessListener {
                logger.trace("success")
            }.addOnFailureListener {
                logger.error("error insert data", it)
            }
    }

    override fun isEnable(): Boolean {
        return prefs.getIntegration(id)
    }

    /**
     * Builds one data point spanning the whole workout, tagged as circuit training.
     */
    private fun toActivityDataSet(packageName: String, workout: TimerResultModel): DataSet {
        val endTime = Date(workout.millis)

        // The interval ends at workout.millis and starts SecToMillis(totalSec) earlier;
        // createSession and toCaloriesDataSet compute the same bounds, so all three align.
        val startTime = Date(workout.millis - TimeUtils.SecToMillis(workout.totalSec.toLong()))

        val ds: DataSet =
            DataSet.create(
                DataSource.Builder()
                    .setAppPackageName(packageName)
                    .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
                    .setName(workout.name)
                    .setType(DataSource.TYPE_RAW)
                    .build()
            )

        val dp = ds.createDataPoint()
            .setTimeInterval(startTime.time, endTime.time, TimeUnit.MILLISECONDS)
        dp.getValue(Field.FIELD_ACTIVITY).setActivity(FitnessActivities.CIRCUIT_TRAINING)
        ds.add(dp)
        dumpDataSet(ds)
        return ds
    }

    /**
     * A random UUID identifier makes each insertWorkout call create a new session, even for the
     * same workout.
     */
    private fun createSession(workout: TimerResultModel): Session {
        val endTime = Date(workout.millis)

        val startTime = Date(workout.millis - TimeUtils.SecToMillis(workout.totalSec.toLong()))

        return Session.Builder()
            .setName(workout.name)
            .setDescription(workout.comment)
            .setIdentifier(UUID.randomUUID().toString())
            .setActivity(FitnessActivities.RUNNING)
            .setStartTime(startTime.time, TimeUnit.MILLISECONDS)
            .setEndTime(endTime.time, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * All of workout.calories is written as one float value covering the whole interval.
     */
    private fun toCaloriesDataSet(packageName: String, workout: TimerResultModel): DataSet {
        val endTime = Date(workout.millis)

        val startTime = Date(workout.millis - TimeUtils.SecToMillis(workout.totalSec.toLong()))
        val ds: DataSet =
            DataSet.create(
                DataSource.Builder()
                    .setAppPackageName(packageName)
                    .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                    .setStreamName(workout.name)
                    .setType(DataSource.TYPE_RAW)
                    .build()
            )

        val dp = ds.createDataPoint()
            .setTimeInterval(startTime.time, endTime.time, TimeUnit.MILLISECONDS)
        dp.getValue(Field.FIELD_CALORIES).setFloat(workout.calories.toFloat())
        ds.add(dp)
        dumpDataSet(ds)
        return ds
    }

    /**
     * Logs every point and field at debug level; both data-set builders call it before returning.
     */
    private fun dumpDataSet(dataSet: DataSet) {
        logger.debug("Data returned for Data type: ${dataSet.dataType.name}")
        val dateFormat = DateFormat.getTimeInstance()
        for (dp in dataSet.dataPoints) {
            logger.debug("Data point:")
            logger.debug("\tType: ${dp.dataType.name}")
            logger.debug("\tStart: ${dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS))}")
            logger.debug("\tEnd: ${dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS))}")
            for (field in dp.dataType.fields) {
                logger.debug("\tField: ${field.name} Value: ${dp.getValue(field)}")
            }
        }
    }


    companion object {
        /**
         * Passed to requestPermissions and compared in onPermissionResult to tell this request's
         * result apart from others.
         */
        private const val GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 12331
    }
}
