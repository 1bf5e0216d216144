/*
 * Declares the single suspend call that sets login maintenance mode.
 */
package co.uk.dormefen.androidduo.login.service

interface MaintenanceModeLoginWriteService {

    suspend fun setLoginMaintenanceMode()
}
