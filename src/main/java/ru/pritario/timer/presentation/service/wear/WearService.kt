/*
 * Receives messages from the paired watch and forwards them as commands to WorkoutRunnerService.
 * onMessageReceived reads an action code from messages on "/action_message", matches it against
 * the ACTION constants and sends a PendingIntent whose intent action names the command.
 * onDataChanged reads changed items on "/simple_data", and other paths are ignored.
 */
package ru.pritario.timer.presentation.service.wear

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService

class WearService : WearableListenerService() {
    /**
     * Codes compared with the first byte of an action message payload.
     */
    val ACTION_BACK = 1
    val ACTION_STOP = 2
    val ACTION_NEXT = 3
    val ACTION_PAUSE = 4
    val ACTION_DELAY = 5
    val ACTION_WEAR_CONNECTED = 6

    val TAG = "wear_tag"


    override fun onDataChanged(dataEventBuffer: DataEventBuffer) {
        for (event in dataEventBuffer) {

            // Only changed items are read; deletion events are skipped.
            if (event.type == DataEvent.TYPE_CHANGED) {
                val dataMap = DataMapItem.fromDataItem(event.dataItem).dataMap
                val path = event.dataItem.uri.path

                if (path == "/simple_data") {
                    dataMap.getInt("button")
                }
            }
        }
    }


    override fun onMessageReceived(messageEvent: MessageEvent) {
        if (messageEvent.path == "/action_message") {
            // The first payload byte is the action code sent by the watch
            val action = messageEvent.data[0].toInt()

            // A code outside 1 to 6 matches no branch, so nothing is sent.
            if (action == ACTION_BACK) {
                createServicePendingIntnt("back").send()
            } else if (action == ACTION_NEXT) {
                createServicePendingIntnt("next").send()
            } else if (action == ACTION_STOP) {
                createServicePendingIntnt("stop").send()
            } else if (action == ACTION_PAUSE) {
                createServicePendingIntnt("pause").send()
            } else if (action == ACTION_DELAY) {
                createServicePendingIntnt("delay").send()
            } else if (action == ACTION_WEAR_CONNECTED) {
                createServicePendingIntnt("wear_connectedw").send()
            }
        }
    }


    private fun createServicePendingIntnt(action: String): PendingIntent {
        val intent = Intent(baseContext, WorkoutRunnerService::class.java)
        intent.action = action

        // Request code 0 is shared, but the intents differ by action, so each command gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes an existing one, and FLAG_IMMUTABLE stops
        // the sender from changing the intent.
        val pIntent = PendingIntent.getService(baseContext, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return pIntent
    }

    init {
        // Logs each time a service instance is constructed.
        Log.w(TAG, "init")
    }

}
