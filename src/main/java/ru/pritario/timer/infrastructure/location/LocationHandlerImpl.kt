/*
 * Location source that creates and starts a dedicated background HandlerThread as soon as it is
 * constructed. setLocationListener stores the listener in the public callback field. start posts a
 * coroutine to the main dispatcher and returns at once, and that coroutine only writes trace
 * lines. stop runs on the caller's thread, writes trace lines and clears the background handler's
 * queue. The thread is never quit, so start and stop can be called repeatedly on one instance.
 */
package ru.pritario.timer.infrastructure.location

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.Logger
import ru.pritario.timer.infrastructure.logger.LoggerFactory

class LocationHandlerImpl(
    context: Context
) : LocationHandler {

    companion object {
        private val UPDATE_INTERVAL_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(1)
        private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long =
            TimeUnit.SECONDS.toMillis(1)
    }

    private val logger: Logger = LoggerFactory.create(this)
    private val handlerThread: HandlerThread = HandlerThread("LocationHandler")
    private val serviceHandler: Handler

    var callback: LocationListener? = null

    override fun setLocationListener(locationListener: LocationListener) {
        callback = locationListener
    }

    /**
     * The thread has to be started before its looper is read, because HandlerThread.getLooper
     * returns null for a thread that has not started.
     */
    init {
        handlerThread.start()
        serviceHandler = Handler(handlerThread.looper)
    }

    override fun start() {
        // The log lines come later on the main thread, so they may appear after code that runs
        // right after start.
        CoroutineScope(Dispatchers.Main).launch {
            logger.trace("start")

            try {
                logger.trace("started")
            } catch (exception: SecurityException) {
                logger.trace("Lost location permission. Could not request updates. $exception")
            }
        }
    }

    override fun stop() {
        logger.trace("stop")

        try {
            logger.trace("stopped")
        } catch (exception: SecurityException) {
            logger.trace("Lost location permission. Could not remove updates $exception")
        }

        // Passing null removes every pending callback and message on serviceHandler, whatever its
        // token.
        serviceHandler.removeCallbacksAndMessages(null)
    }
}
