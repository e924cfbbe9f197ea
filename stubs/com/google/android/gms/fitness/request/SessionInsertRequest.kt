// Stand-in for play-services-fitness's SessionInsertRequest: a session with its data sets.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session

class SessionInsertRequest private constructor(
    val session: Session,
    val dataSets: List<DataSet>,
) {

    class Builder {
        private var session: Session? = null
        private val dataSets = ArrayList<DataSet>()

        fun setSession(session: Session): Builder {
            this.session = session
            return this
        }

        fun addDataSet(dataSet: DataSet): Builder {
            require(dataSets.none { it.dataSource == dataSet.dataSource }) {
                "Data set for this data source ${dataSet.dataSource} is already added."
            }
            dataSets.add(dataSet)
            return this
        }

        /**
         * Accepts a session without an end time, which the library rejects as a continuing
         * session.
         */
        fun build(): SessionInsertRequest {
            val session = checkNotNull(session) { "Must specify a valid session." }
            return SessionInsertRequest(session, dataSets.toList())
        }
    }
}
