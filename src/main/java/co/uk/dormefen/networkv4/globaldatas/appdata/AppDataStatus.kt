package co.uk.dormefen.networkv4.globaldatas.appdata

/**
 * Enum class represents the current status for biometrics, 2FA and push notifications.
 */
enum class AppDataStatus {
    /**
     * defaultDataEntity starts biometrics and 2FA here; push starts at DISABLED.
     */
    DO_LATER,
    UNAVAILABLE,
    ENABLED,
    DISABLED
}
