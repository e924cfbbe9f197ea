// Stand-in for the Google Fit service's storage: the sessions inserted in this process.
package com.google.android.gms.fitness

import com.google.android.gms.fitness.request.SessionInsertRequest

object FitnessStore {

    private val inserted = ArrayList<SessionInsertRequest>()

    val sessions: List<SessionInsertRequest>
        @Synchronized get() = inserted.toList()

    @Synchronized
    fun insert(request: SessionInsertRequest) {
        inserted.add(request)
    }

    @Synchronized
    fun clear() {
        inserted.clear()
    }
}
