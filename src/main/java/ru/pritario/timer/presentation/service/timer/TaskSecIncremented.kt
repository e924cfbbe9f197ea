/*
 * Ticks once per second: a Timer task fires every 1000 ms, starting 1000 ms after onStart, and
 * posts an empty message to the Handler, which calls the listener's onIncrement on the Handler's
 * thread. A partial wake lock is held from onStart until onStop.
 */
package ru.pritario.timer.presentation.service.timer

import android.content.Context
import android.os.Handler
import android.os.PowerManager
import java.util.Timer
import java.util.TimerTask
import ru.pritario.core.common.timer.presenter.TaskSecondsIncremented
import ru.pritario.core.common.timer.presenter.TaskSecondsListener

class TaskSecIncremented(context: Context) : TaskSecondsIncremented {

    val pm: PowerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager

    private var wakeLock: PowerManager.WakeLock? = null

    var timer = Timer()
    val h = Handler {
        timer()
        false
    }
    private var listenerAction: TaskSecondsListener? = null

    init {
        wakeLock =
            pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "fitt:TTimerTag")
    }

    override fun setListener(listener: TaskSecondsListener) {
        listenerAction = listener
    }

    override fun onStart() {
        frLogger.trace("task Sec onStart")
        // Cancels any earlier Timer and releases the held lock first, so repeated onStart calls
        // don't leave two timers ticking.
        onStop()
        // A cancelled Timer cannot be scheduled again, so each start needs a new one.
        timer = Timer()
        timer.scheduleAtFixedRate(Task(), 1000, 1000)
        frLogger.trace("wakeLockAcquire")
        wakeLock?.acquire()
    }

    private fun timer() {
        listenerAction?.onIncrement()
    }

    override fun onStop() {
        frLogger.trace("task Sec onStop")
        timer.cancel()
        if (wakeLock?.isHeld == true) {
            frLogger.trace("wakeLockRelease")
            wakeLock?.release()
        }
    }

    inner class Task : TimerTask() {
        override fun run() {
            h.sendEmptyMessage(0)
        }
    }
}
