/*
 * Checks whether the listed apps are installed, launches them, and opens their store page. It
 * tries the market scheme first and falls back to the Play Store web URL when that fails.
 */
package co.uk.dormefen.androidduo.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object PackageManagerUtils {

    enum class Package(val packageId: String) {
        GoogleAuthenticator("com.google.android.apps.authenticator2"),
        ServicesApplication("com.blcshine.services")
    }

    fun isPackageInstalled(
        packageManager: PackageManager,
        pckg: Package
    ): Boolean {
        // Any exception from getPackageInfo, such as the one raised for an absent package, counts
        // as not installed.
        return try {
            packageManager.getPackageInfo(pckg.packageId, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun getMarketUrl(pckg: Package) = "market://details?id=${pckg.packageId}"

    fun openStore(context: Context, pckg: Package): Unit {
        try {
            context.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(getMarketUrl(pckg))
                )
            )
        } catch (e: Exception) {
            context.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=${pckg.packageId}")
                )
            )
        }
    }

    fun openApp(context: Context, pckg: Package): Unit {
        // Does nothing when the package is not installed.
        if (isPackageInstalled(context.packageManager, pckg)) {
            context.startActivity(context.packageManager.getLaunchIntentForPackage(pckg.packageId))
        }
    }

}
