package co.uk.dormefen.androidduo.login.service

/**
 * The title and text getters may return null, so callers must handle absent values.
 */
interface MaintenanceModeLoginReadService {

    suspend fun isLoginMaintenanceMode(): Boolean

    suspend fun fetchAndCheckLoginMaintenance(): Boolean

    suspend fun getLoginMaintenanceTitle(): String?

    suspend fun getLoginMaintenanceText(): String?
}
