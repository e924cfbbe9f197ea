// Stand-in for the wearable support library's WearableActivity: an Activity that tracks ambient mode.
package android.support.wearable.activity

import android.app.Activity
import android.os.Bundle

open class WearableActivity : Activity() {

    private var ambientEnabled = false

    var isAmbient: Boolean = false
        private set

    fun setAmbientEnabled() {
        ambientEnabled = true
    }

    open fun onEnterAmbient(ambientDetails: Bundle?) {
        isAmbient = ambientEnabled
    }

    open fun onUpdateAmbient() {
    }

    open fun onExitAmbient() {
        isAmbient = false
    }
}
