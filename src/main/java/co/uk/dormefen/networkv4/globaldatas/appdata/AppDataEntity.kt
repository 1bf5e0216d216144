/*
 * Holds mutable per-install app state: feature statuses, setup and location-prompt flags, login
 * times and the seven-day notification flag.
 */
package co.uk.dormefen.networkv4.globaldatas.appdata

import java.util.Calendar

/**
 * If not passed, lastLogin takes the current epoch milliseconds at construction, while firstLogin
 * and deviceId start as null.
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
