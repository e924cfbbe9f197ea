// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: keeps the recent log lines and exceptions in memory and prints them to logcat.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val logLines = ArrayDeque<String>()
    private var logSize = 0
    private val exceptions = ArrayDeque<Throwable>()

    /**
     * Not part of the public FirebaseCrashlytics API: returns a copy of the kept lines, oldest
     * first.
     */
    val logs: List<String>
        @Synchronized get() = logLines.toList()

    val recordedExceptions: List<Throwable>
        @Synchronized get() = exceptions.toList()

    @Synchronized
    fun log(message: String) {
        Log.d(TAG, message)
        logLines.addLast(message)
        logSize += message.length
        while (logSize > MAX_LOG_SIZE && logLines.size > 1) {
            logSize -= logLines.removeFirst().length
        }
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Recorded exception", throwable)
        exceptions.addLast(throwable)
        while (exceptions.size > MAX_EXCEPTIONS) {
            exceptions.removeFirst()
        }
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private const val MAX_LOG_SIZE = 64 * 1024
        private const val MAX_EXCEPTIONS = 8

        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
