/*
 * Wraps the maintenance-mode response for Gson, putting the JSON "data" object into the GlobalData
 * value alongside message and success.
 */
package co.uk.dormefen.networkv4.globaldatas.maintenancemode

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class LaunchMaintenanceMode(
    @SerializedName("data")
    override val value: LaunchMaintenanceModeData,
    override val message: String,
    override val success: Boolean,
) : GlobalData<LaunchMaintenanceModeData>
