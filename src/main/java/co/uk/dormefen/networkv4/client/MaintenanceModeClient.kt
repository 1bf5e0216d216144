/*
 * Declares a suspend call that asks the server whether the app should launch in maintenance mode.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.globaldatas.maintenancemode.LaunchMaintenanceMode
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Sent as the "timeout" request header.
 */
private const val SHORT_TIMEOUT = 3L

private const val TIME_OUT_HEADER = "timeout"

interface MaintenanceModeClient {

    companion object {
        const val LAUNCH_MAINTENANCE_API = "system/maintenancemode.php"
    }

    /**
     * Being suspend with a plain return type, Retrofit returns the parsed body and throws on
     * network or non-2xx failures.
     */
    @GET(LAUNCH_MAINTENANCE_API)
    suspend fun getLaunchMaintenanceMode(
            @Header(TIME_OUT_HEADER) timeout: Long = SHORT_TIMEOUT): LaunchMaintenanceMode
}
