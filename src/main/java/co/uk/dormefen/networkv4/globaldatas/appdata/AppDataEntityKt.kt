/*
 * Builds the starting app state, with biometrics and 2FA deferred, push disabled, and setup and
 * the location prompt not done.
 */
@file:JvmName("AppDataEntityKt")

package co.uk.dormefen.networkv4.globaldatas.appdata

internal fun defaultDataEntity() = AppDataEntity(
	biometricsStatus = AppDataStatus.DO_LATER,
	twoFactorAuthStatus = AppDataStatus.DO_LATER,
	pushNotificationStatus = AppDataStatus.DISABLED,
	isSetUpDone = false,
	hasAskedLocationPermission = false
)
