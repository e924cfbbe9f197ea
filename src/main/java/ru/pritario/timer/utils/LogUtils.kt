/*
 * Writes debug log lines tagged with the caller's simple class name. report builds an exception
 * and returns a lambda that does nothing.
 */
package ru.pritario.timer.utils

import android.util.Log

@Deprecated("use LogFactory")
object LogUtils {

    private fun sendLog(cl: Class<Any>, event: String) {
        Log.d("fitt_tag", "${cl.simpleName} >> $event")
    }

    fun sendLog(cl: Any, event: String) {
        sendLog(cl.javaClass, event)
    }

    fun report(msg: String) = report(Exception(msg))

    fun report(throwable: Throwable): () -> Unit =
        {  }

}
