/*
 * Shows a timer running on a paired device on a Wear OS screen, and sends button taps back to that
 * device. onCreate binds the views, hides the state buttons and connects a GoogleApiClient. Once
 * connected, it registers the data listener and announces itself with ACTION_WEAR_CONNECTED.
 * Incoming data items are routed by URI path to update the heart rate, the interval time, colour
 * and name, the visible buttons, the delay text or the finish screen. Each tap becomes a one-byte
 * message on "/action_message". onDestroy unregisters the listener and disconnects.
 */
package ru.pritario.timer

import android.graphics.Color
import android.os.Bundle
import android.support.wearable.activity.WearableActivity
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import com.google.android.gms.wearable.DataApi
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import java.text.SimpleDateFormat
import java.util.Locale

class MainActivity : WearableActivity() {

    /**
     * Action codes travel as the single byte of each "/action_message" payload, so they must fit
     * in a byte and match what the receiving side expects.
     */
    val ACTION_NEXT = 3
    val ACTION_BACK = 1
    val ACTION_STOP = 2
    val ACTION_PAUSE = 4
    val ACTION_DELAY = 5
    val ACTION_WEAR_CONNECTED = 6

    companion object {
        /**
         * Counter that sendData increments and writes as "button"; living in the companion, it is
         * shared by every instance of the activity.
         */
        var i = 0
        private val TAG = "wear_tag"

        private val AMBIENT_DATE_FORMAT = SimpleDateFormat("HH:mm", Locale.US)
    }

    lateinit var hrView: TextView
    lateinit var timeView: TextView
    lateinit var textView: TextView
    lateinit var delayText: TextView
    lateinit var hintText: TextView
    var mGoogleApiClient: GoogleApiClient? = null

    lateinit var nextBtn: View
    lateinit var backBtn: View
    lateinit var stopBtn: View
    lateinit var delayBtn: View
    lateinit var actionBtn: View

    /**
     * Receives data item changes only after onConnected registers it, and writes straight to the
     * lateinit views. Every handled item hides the hint before its path is checked, so only
     * "/finish" shows the hint again.
     */
    val listener = object : DataApi.DataListener {
        override fun onDataChanged(buffer: DataEventBuffer?) {
            buffer!!.forEach {

                // Only changed items are handled; deleted items are skipped.
                if (it.type == DataEvent.TYPE_CHANGED) {
                    val map = DataMapItem.fromDataItem(it.dataItem).dataMap

                    val path = it.dataItem.uri.path
                    hintText.visibility = View.GONE
                    when (path) {
                        "/hr" -> {
                            val hr = map.getInt("value")
                            // A rate of 0 shows " --" but never makes hrView visible; only a
                            // nonzero rate does that.
                            if (hr == 0) {
                                hrView.text = " --"
                            } else {
                                hrView.text = " $hr"
                                if (hrView.visibility != View.VISIBLE) {
                                    hrView.visibility = View.VISIBLE
                                }
                            }
                        }

                        "/interval" -> {
                            timeView.text = map.getString("sec")
                            // Color.parseColor throws IllegalArgumentException for an unrecognised
                            // string. Pure black is swapped for white, and then the alpha is
                            // scaled to 80%.
                            var color = Color.parseColor(map.getString("color"))


                            if (color == Color.BLACK)
                                color = Color.WHITE

                            val newColor = adjustAlpha(color,0.8f)
                            timeView.setTextColor(newColor)

                            textView.text = map.getString("name")
                            timeView.visibility = View.VISIBLE
                        }
                        "/state" -> {
                            val name = map.getString("name")
                            // Each state starts from all four state buttons hidden, so an unknown
                            // name leaves none of them shown; actionBtn is not among them and
                            // keeps its visibility.
                            hideAllButton()
                            when (name) {
                                "play" -> {
                                    backBtn.visibility = View.VISIBLE
                                    nextBtn.visibility = View.VISIBLE
                                }
                                "pause" -> {
                                    stopBtn.visibility = View.VISIBLE
                                }
                                "wait_done" -> {
                                    backBtn.visibility = View.VISIBLE
                                    nextBtn.visibility = View.VISIBLE
                                }
                                "stop" -> {
                                    delayBtn.visibility = View.VISIBLE
                                }
                            }
                        }
                        "/delay" -> {
                            delayText.text = map.getString("name")
                        }
                        "/numeric" -> {
                            // Numeric mode shows only the text line, so the timer digits are
                            // hidden.
                            textView.text = map.getString("name")
                            timeView.visibility = View.GONE
                        }
                        "/finish" -> {
                            // Resets the screen to its idle look: no state buttons, no timer, and
                            // the play/pause prompt with the hint.
                            hideAllButton()
                            timeView.visibility = View.GONE
                            textView.text = getString(R.string.play_pause)
                            textView.visibility = View.VISIBLE
                            hintText.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_main)

        // Enables Always-on
        setAmbientEnabled()

        // The views must be bound before hideAllButton runs and before the listener can fire,
        // since all of them are lateinit.
        initViews()
        hideAllButton()
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(connectionHint: Bundle?) {
                        // The listener is added before the connected announcement goes out, so
                        // data sent back in reply can be received.
                        Wearable.DataApi.addListener(mGoogleApiClient, listener)
                        sendActionMessage(ACTION_WEAR_CONNECTED)
                    }

                    override fun onConnectionSuspended(cause: Int) {
                    }
                })
                .addOnConnectionFailedListener(OnConnectionFailedListener { Log.w(TAG, "onConnectionFailed: " + it) })
                .addApi(Wearable.API)
                .build()
        mGoogleApiClient?.connect()

        backBtn.setOnClickListener { sendActionMessage(ACTION_BACK) }
        stopBtn.setOnClickListener { sendActionMessage(ACTION_STOP) }
        nextBtn.setOnClickListener { sendActionMessage(ACTION_NEXT) }
        actionBtn.setOnClickListener { sendActionMessage(ACTION_PAUSE) }
        delayBtn.setOnClickListener { sendActionMessage(ACTION_DELAY) }
    }

    override fun onDestroy() {
        mGoogleApiClient?.let {
            // removeListener is only called on a connected client, while disconnect runs in either
            // case.
            if (it.isConnected) {
                Wearable.DataApi.removeListener(it, listener)
            }
            it.disconnect()
        }
        super.onDestroy()
    }

    override fun onEnterAmbient(ambientDetails: Bundle?) {
        super.onEnterAmbient(ambientDetails)
        updateDisplay()
    }

    override fun onUpdateAmbient() {
        super.onUpdateAmbient()
        updateDisplay()
    }

    override fun onExitAmbient() {
        updateDisplay()
        super.onExitAmbient()
    }

    private fun initViews() {
        // These casts throw ClassCastException if the layout ids do not refer to TextViews.
        hrView = findViewById(R.id.hr) as TextView
        timeView = findViewById(R.id.time) as TextView
        textView = findViewById(R.id.text) as TextView

        delayText = findViewById(R.id.delay_value) as TextView
        hintText = findViewById(R.id.hint) as TextView


        nextBtn = findViewById(R.id.next)
        backBtn = findViewById(R.id.back)
        stopBtn = findViewById(R.id.stop)
        delayBtn = findViewById(R.id.delay)
        actionBtn = findViewById(R.id.action)
    }

    private fun updateDisplay() {
        if (isAmbient) {
        } else {

        }
    }

    /**
     * actionBtn is deliberately left out, so pause stays reachable in every state.
     */
    private fun hideAllButton() {
        backBtn.visibility = View.GONE
        stopBtn.visibility = View.GONE
        nextBtn.visibility = View.GONE
        delayBtn.visibility = View.GONE
    }

    /**
     * Puts a "/simple_data" item holding the incremented counter; the outcome is only logged.
     */
    private fun sendData() {
        val putDataMapReq = PutDataMapRequest.create("/simple_data")
        i++
        putDataMapReq.dataMap.putInt("button", i)
        val putDataReq = putDataMapReq.asPutDataRequest()
        Wearable.DataApi.putDataItem(mGoogleApiClient, putDataReq).setResultCallback {
            if (it.status.isSuccess) {
                Log.w(TAG, "send data success")
            } else {
                Log.w(TAG, "send data faild")
            }
        }
    }

    private fun sendActionMessage(action: Int) {
        // When the client is null or not connected, the tap is dropped without any message or log.
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            var nodeId = ""
            Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).setResultCallback {
                // Each node overwrites nodeId, so with several connected nodes only the last one
                // listed receives the message.
                it.nodes.forEach {
                    nodeId = it.id
                }
                // The node id is only known once the connected nodes have been delivered
                Wearable.MessageApi.sendMessage(mGoogleApiClient, nodeId, "/action_message", byteArrayOf(action.toByte())).setResultCallback {
                    if (it.status.isSuccess) {
                        Log.w(TAG, "send message success")
                    } else {
                        Log.w(TAG, "send message faild " + it.status.statusMessage)
                    }
                }
            }
        }
    }

    /**
     * Only the alpha channel is scaled; red, green and blue pass through unchanged. For example,
     * with factor 0.8, an opaque alpha of 255 becomes round(204.0) = 204.
     */
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = Math.round(Color.alpha(color) * factor)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }
}
