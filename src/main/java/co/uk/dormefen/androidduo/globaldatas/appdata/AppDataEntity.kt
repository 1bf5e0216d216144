/*
 * Holds mutable app setup state: feature statuses, setup and permission flags, login times and a
 * device id.
 */
package co.uk.dormefen.androidduo.globaldatas.appdata

import java.util.Calendar

/**
 * lastLogin defaults to the time this object is constructed.
 */
class AppDataEntity(
    var biometricsStatus: AppDataStatus,
    var twoFactorAuthStatus: AppDataStatus,
    var pushNotificationStatus: AppDataStatus,
    var isSetUpDone: Boolean,
    var hasAskedLocationPermission: Boolean,
    var firstLogin: Long? = null,
    var lastLogin: Long = Calendar.getInstance().timeInMillis,
    var sevenDaysNotificationSent: Boolean = false,
    var deviceId: String? = null
)
