/*
 * Relays workout timer events to a paired wearable through the Wearable Data API. The constructor
 * builds and connects a GoogleApiClient whose callbacks only log connection changes. Each handled
 * TimerView callback gets a request from getDataPath, whose path names the event type, adds its
 * own fields, and passes it to sendData, which puts the item and logs the outcome asynchronously.
 * The total-time, set, set-empty, coordinate and journal callbacks are empty and send nothing.
 */
package ru.pritario.timer.presentation.service.wear

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.timer.domain.location.RouteTrack
import ru.pritario.timer.domain.workoutresults.TimerResultIntervalModel
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.domain.workoutrunner.TimerView
import ru.pritario.timer.utils.FormatUtil

class WearPresenter(ctx: Context) : TimerView {

    /**
     * Assigned once in init; sendData dereferences it with !!, so every put goes through this
     * client.
     */
    var mGoogleApiClient: GoogleApiClient? = null
    private val TAG = "wear_tag"
    /**
     * Counter shared by all requests; init sets it to 1, so the first request after construction
     * carries "2".
     */
    var id: Int = 0

    init {
        mGoogleApiClient = GoogleApiClient.Builder(ctx)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(connectionHint: Bundle?) {
                        Log.w(TAG, "onConnected: $connectionHint")

                    }

                    override fun onConnectionSuspended(cause: Int) {
                        Log.w(TAG, "onConnectionSuspended: $cause")
                    }
                })
                .addOnConnectionFailedListener { connectionResult ->
                    Log.w(TAG, "onConnectionFailed: $connectionResult")
                }
                .addApi(Wearable.API)
                .build()

        // connect() only starts the connection, and its outcome reaches the logging callbacks
        // above.
        mGoogleApiClient?.connect()
                id = 1
    }

    // Each request carries a fresh counter value so every data item differs from the previous one
    private fun getDataPath(type: String): PutDataMapRequest {
        id++
        val map = PutDataMapRequest.create("/$type")
        map.dataMap.putString("measuresType", id.toString())
        return map
    }

    /**
     * The result callback fires when the put completes and only logs, so a failed item is not
     * retried.
     */
    private fun sendData(data: PutDataRequest) {
        Wearable.DataApi.putDataItem(mGoogleApiClient!!, data)
                .setResultCallback { result ->
                    if (result.status.isSuccess) {
                        Log.w(TAG, "send data success + " + result.dataItem.uri.path)
                    } else {
                        Log.w(TAG, "send data faild")
                    }
                }
    }


    /**
     * Empty callbacks send nothing to the watch.
     */
    override fun onTotalTime(sec: Int) {
    }

    override fun onDelaySec(sec: Int) {
        val map = getDataPath("delay")
        map.dataMap.putString("name", sec.toString())
        sendData(map.asPutDataRequest())
    }

    override fun onInterval(sec: Int, item: IntervalDataModel) {
        val map = getDataPath("interval")
        // sec is subtracted from item.duration before formatting, so a 60 second interval at sec
        // 15 sends the formatted value of 45.
        map.dataMap.putString("sec", FormatUtil.timeFormat(item.duration - sec))
        map.dataMap.putString("color", item.color)
        map.dataMap.putString("name", item.exercise.name)
        sendData(map.asPutDataRequest())
    }

    override fun onNumeric(items: List<NumericChildDataModel>) {
        val map = getDataPath("numeric")
        // Each item becomes "count x name", joined with the default ", " separator, e.g. "3 x
        // Squat, 10 x Lunge"; an empty list sends an empty string.
        map.dataMap.putString("name", items.joinToString(transform = { x -> "${x.count} x ${x.exercise.name}" }))
        sendData(map.asPutDataRequest())
    }

    override fun onSetEmpty() {
    }

    override fun onSet(name: String, lap: Int, lapCount: Int) {
    }

    override fun onChangeState(actionState: TimerActionState) {
        val map = getDataPath("state")
        map.dataMap.putString("name", actionState.state)
        sendData(map.asPutDataRequest())
    }

    override fun onUpdateHR(hr: Int) {
        val map = getDataPath("hr")
        // Heart rate is stored as an Int, unlike the String fields of the other paths.
        map.dataMap.putInt("value", hr)
        sendData(map.asPutDataRequest())
    }

    override fun onFinish(result: TimerResultModel) {
        // Only the counter field is sent; nothing from result goes into the map.
        val map = getDataPath("finish")
        sendData(map.asPutDataRequest())
    }

    override fun onCoordinatesUpdate(routeTrack: RouteTrack) {
    }

    override fun onJournalUpdate(intervals: List<TimerResultIntervalModel>, next: List<TimerChild>,
                                 current: TimerChild) {
    }
}
