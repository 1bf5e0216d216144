package co.uk.dormefen.androidduo.login.service

/**
 * The title and text getters fall back to resource text, so they never return null.
 */
interface MaintenanceModeRegistrationReadService {

    suspend fun isRegistrationMaintenanceMode(): Boolean

    suspend fun fetchAndCheckRegistrationMaintenance(): Boolean

    suspend fun getRegistrationMaintenanceTitle(): String

    suspend fun getRegistrationMaintenanceText(): String
}
