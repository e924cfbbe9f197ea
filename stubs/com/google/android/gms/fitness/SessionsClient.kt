// Stand-in for play-services-fitness's SessionsClient: inserts sessions into FitnessStore.
package com.google.android.gms.fitness

import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SessionsClient internal constructor() {

    /**
     * The task is already complete, unlike the library's asynchronous one.
     */
    fun insertSession(request: SessionInsertRequest): Task<Void> {
        FitnessStore.insert(request)
        return Tasks.forResult(null)
    }
}
