// Stand-in for Health Connect's HealthConnectClient (1.0.0-alpha API), backed by HealthConnectStore.
package androidx.health.connect.client

import android.content.Context
import android.os.Build
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.response.InsertRecordsResponse

interface HealthConnectClient {

    val permissionController: PermissionController

    suspend fun insertRecords(records: List<Record>): InsertRecordsResponse

    companion object {
        const val DEFAULT_PROVIDER_PACKAGE_NAME = "com.google.android.apps.healthdata"

        /**
         * Ignores the context and only checks the SDK level and a non-empty list, where the
         * library also checks that a provider package is installed.
         */
        @JvmStatic
        @JvmOverloads
        fun isProviderAvailable(
            context: Context,
            providerPackageNames: List<String> = listOf(DEFAULT_PROVIDER_PACKAGE_NAME),
        ): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && providerPackageNames.isNotEmpty()

        @JvmStatic
        @JvmOverloads
        fun getOrCreate(
            context: Context,
            providerPackageNames: List<String> = listOf(DEFAULT_PROVIDER_PACKAGE_NAME),
        ): HealthConnectClient {
            check(isProviderAvailable(context, providerPackageNames)) { "Service not available" }
            return StoreHealthConnectClient
        }
    }
}

private object StoreHealthConnectClient : HealthConnectClient {

    override val permissionController: PermissionController = StorePermissionController

    override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse =
        InsertRecordsResponse(HealthConnectStore.insert(records))
}

private object StorePermissionController : PermissionController {

    override suspend fun getGrantedPermissions(
        permissions: Set<HealthPermission>
    ): Set<HealthPermission> = HealthConnectStore.grantedPermissions.intersect(permissions)
}
