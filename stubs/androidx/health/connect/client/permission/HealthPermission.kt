// Stand-in for Health Connect's HealthPermission (1.0.0-alpha API): read or write access to one record type.
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

/**
 * A read or write grant for one record type, equal to any other with the same type and access.
 */
class HealthPermission private constructor(
    val recordType: KClass<out Record>,
    val accessType: Int,
) {

    override fun equals(other: Any?): Boolean =
        other is HealthPermission && other.recordType == recordType && other.accessType == accessType

    override fun hashCode(): Int = 31 * recordType.hashCode() + accessType

    override fun toString(): String =
        "${if (accessType == ACCESS_READ) "READ" else "WRITE"}_${recordType.simpleName}"

    companion object {
        const val ACCESS_READ = 1
        const val ACCESS_WRITE = 2

        @JvmStatic
        fun createReadPermission(recordType: KClass<out Record>): HealthPermission =
            HealthPermission(recordType, ACCESS_READ)

        @JvmStatic
        fun createWritePermission(recordType: KClass<out Record>): HealthPermission =
            HealthPermission(recordType, ACCESS_WRITE)
    }
}
