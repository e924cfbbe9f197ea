// Stand-in for the Health Connect provider's storage: the records inserted and the permissions granted in this process.
package androidx.health.connect.client

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import java.util.UUID

/**
 * Keeps inserted records and granted permissions in memory until clear, unlike Health Connect,
 * which stores them persistently.
 */
object HealthConnectStore {

    private val insertedRecords = LinkedHashMap<String, Record>()
    private val granted = LinkedHashSet<HealthPermission>()

    val records: List<Record>
        @Synchronized get() = insertedRecords.values.toList()

    val grantedPermissions: Set<HealthPermission>
        @Synchronized get() = granted.toSet()

    @Synchronized
    fun insert(records: List<Record>): List<String> = records.map { record ->
        UUID.randomUUID().toString().also { insertedRecords[it] = record }
    }

    @Synchronized
    fun grant(permissions: Set<HealthPermission>) {
        granted.addAll(permissions)
    }

    @Synchronized
    fun clear() {
        insertedRecords.clear()
        granted.clear()
    }
}
