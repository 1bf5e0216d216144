/*
 * Holds login and registration maintenance flags and texts; the login fields are private and read
 * through the getters below.
 */
package co.uk.dormefen.networkv4.globaldatas.maintenancemode

data class LaunchMaintenanceModeData(
    private var androidLogin: Boolean?,
    val androidRegistration: Boolean?,
    private var loginMessage: String?,
    private var loginTitle: String?,
    val registrationMessage: String?,
    val registrationTitle: String?,
) {
    /**
     * Null means the flag was null or absent, distinct from false.
     */
    fun isLoginMaintenance(): Boolean? = androidLogin

    fun getLoginTitle(): String? = loginTitle

    fun getLoginMessage(): String? = loginMessage
}
