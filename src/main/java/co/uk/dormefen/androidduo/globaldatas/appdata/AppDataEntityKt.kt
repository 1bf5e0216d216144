/*
 * Supplies an AppDataEntity with nothing yet set up.
 */
@file:JvmName("AppDataEntityKt")

package co.uk.dormefen.androidduo.globaldatas.appdata

/**
 * Biometrics and two-factor start as DO_LATER, push starts DISABLED, and firstLogin stays null.
 */
fun defaultDataEntity() = AppDataEntity(
    biometricsStatus = AppDataStatus.DO_LATER,
    twoFactorAuthStatus = AppDataStatus.DO_LATER,
    pushNotificationStatus = AppDataStatus.DISABLED,
    isSetUpDone = false,
    hasAskedLocationPermission = false
)
