/*
 * NavController extensions that navigate only when the target is known, and skip or log instead of
 * throwing.
 */
package co.uk.dormefen.androidduo.uiutils

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        // Looks on the current destination first and falls back to the graph; an unknown resId
        // yields null and nothing happens.
        val action = currentDestination?.getAction(resId) ?: graph.getAction(resId)
        action?.let {
            // Skips navigation when already at the action's destination, so a repeated tap does
            // not push the same screen twice.
            if (currentDestination == null || currentDestination?.id != it.destinationId) {
                navigate(resId, args, navOptions, navigatorExtras)
            }
        }
    } catch (exception: Exception) {
        Log.e(resId.toString(), exception.message.toString())
    }
}

fun NavController.safeNavigateToDeepLink(uri: Uri) {
    if (graph.hasDeepLink(uri)) {
        navigate(uri)
    }
}
