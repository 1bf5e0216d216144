package co.uk.dormefen.androidduo.login.service

/**
 * The title and text getters may return null, so callers must handle absent values.
 */
interface MaintenanceModeRegistrationReadService {

    suspend fun isRegistrationMaintenanceMode(): Boolean

    suspend fun fetchAndCheckRegistrationMaintenance(): Boolean

    suspend fun getRegistrationMaintenanceTitle(): String?

    suspend fun getRegistrationMaintenanceText(): String?
}
