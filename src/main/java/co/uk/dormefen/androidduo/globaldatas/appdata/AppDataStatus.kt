/*
 * Tracks the state of each optional feature and maps it onto Android permission results.
 */
package co.uk.dormefen.androidduo.globaldatas.appdata

import android.content.pm.PackageManager

enum class AppDataStatus {
    DO_LATER,
    UNAVAILABLE,
    ENABLED,
    DISABLED;

    /**
     * Only ENABLED maps to granted; the other three states map to denied.
     */
    fun toPermissionFlag() = when (this) {
        ENABLED -> PackageManager.PERMISSION_GRANTED
        else -> PackageManager.PERMISSION_DENIED
    }
}
