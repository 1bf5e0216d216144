package co.uk.dormefen.androidduo.login.service

/**
 * The title and text getters fall back to resource text, so they never return null.
 */
interface MaintenanceModeLoginReadService {

    suspend fun isLoginMaintenanceMode(): Boolean

    suspend fun fetchAndCheckLoginMaintenance(): Boolean

    suspend fun getLoginMaintenanceTitle(): String

    suspend fun getLoginMaintenanceText(): String
}
