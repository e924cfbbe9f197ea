// Stand-in for play-services-fitness's DataSource: who wrote a data set and of which type.
package com.google.android.gms.fitness.data

/**
 * Builds only after both the data type and the source type are set; two sources are equal when
 * data type, source type, package and stream name all match.
 */
class DataSource private constructor(
    val dataType: DataType,
    val type: Int,
    val appPackageName: String?,
    val streamName: String,
) {

    override fun equals(other: Any?): Boolean = other is DataSource &&
        other.dataType == dataType && other.type == type &&
        other.appPackageName == appPackageName && other.streamName == streamName

    override fun hashCode(): Int = listOf(dataType, type, appPackageName, streamName).hashCode()

    override fun toString(): String =
        "DataSource{${if (type == TYPE_RAW) "raw" else "derived"}:${dataType.name}:$appPackageName:$streamName}"

    class Builder {
        private var dataType: DataType? = null
        private var type = -1
        private var appPackageName: String? = null
        private var streamName = ""

        fun setDataType(dataType: DataType): Builder {
            this.dataType = dataType
            return this
        }

        fun setType(type: Int): Builder {
            this.type = type
            return this
        }

        fun setAppPackageName(packageName: String): Builder {
            appPackageName = packageName
            return this
        }

        fun setStreamName(streamName: String): Builder {
            this.streamName = streamName
            return this
        }

        fun setName(name: String): Builder = setStreamName(name)

        fun build(): DataSource {
            val dataType = checkNotNull(dataType) { "Must set data type" }
            check(type >= 0) { "Must set data source type" }
            return DataSource(dataType, type, appPackageName, streamName)
        }
    }

    companion object {
        const val TYPE_RAW = 0
        const val TYPE_DERIVED = 1
    }
}
