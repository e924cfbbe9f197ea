// Stand-in for play-services-fitness's Session: a named activity over a time interval.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class Session private constructor(
    val name: String?,
    val description: String,
    val identifier: String,
    val activity: String,
    private val startMillis: Long,
    private val endMillis: Long,
) {

    fun getStartTime(timeUnit: TimeUnit): Long = timeUnit.convert(startMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(timeUnit: TimeUnit): Long = timeUnit.convert(endMillis, TimeUnit.MILLISECONDS)

    override fun toString(): String =
        "Session{$identifier \"$name\" $activity [$startMillis, $endMillis]}"

    class Builder {
        private var name: String? = null
        private var description = ""
        private var identifier: String? = null
        private var activity = "unknown"
        private var startMillis = 0L
        private var endMillis = 0L

        fun setName(name: String): Builder {
            require(name.length <= 100) { "Session name cannot exceed 100 characters" }
            this.name = name
            return this
        }

        fun setDescription(description: String): Builder {
            require(description.length <= 1000) { "Session description cannot exceed 1000 characters" }
            this.description = description
            return this
        }

        fun setIdentifier(identifier: String): Builder {
            this.identifier = identifier
            return this
        }

        fun setActivity(activity: String): Builder {
            this.activity = activity
            return this
        }

        fun setStartTime(time: Long, timeUnit: TimeUnit): Builder {
            require(time > 0) { "Start time should be positive." }
            startMillis = timeUnit.toMillis(time)
            return this
        }

        fun setEndTime(time: Long, timeUnit: TimeUnit): Builder {
            require(time >= 0) { "End time should be positive." }
            endMillis = timeUnit.toMillis(time)
            return this
        }

        fun build(): Session {
            check(startMillis > 0) { "Start time should be specified." }
            check(endMillis == 0L || endMillis >= startMillis) { "Invalid end time: $endMillis" }
            return Session(name, description, identifier ?: "$name$startMillis", activity, startMillis, endMillis)
        }
    }
}
