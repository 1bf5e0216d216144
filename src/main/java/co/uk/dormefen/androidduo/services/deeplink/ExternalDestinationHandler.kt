/*
 * Builds the task back stack to launch when a deeplink Uri arrives from outside the app. The
 * injected DeeplinkDestinationHandler first resolves the Uri to an Intent. With no Uri, or no
 * resolved Intent, the stack is MainActivity alone. MainActivity and LoginMaintenanceCheckActivity
 * targets keep only their own parent stack. Any other target gets MainActivity's declared parent
 * chain beneath it.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.uk.dormefen.androidduo.login.LoginMaintenanceCheckActivity
import co.uk.dormefen.androidduo.main.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExternalDestinationHandler(private val context: Context) : KoinComponent {
    private val destinationHandler: DeeplinkDestinationHandler by inject()

    suspend fun getDeeplinkIntent(deeplink: Uri?): TaskStackBuilder {
        val deepLinkIntent = deeplink?.let { destinationHandler.composeDeepLinkDestination(it) }

        return if (deepLinkIntent == null) {
            composeStackWithMainActivity(context)
        } else {
            checkIntent(deepLinkIntent)
        }
    }

    private fun composeStackWithMainActivity(context: Context): TaskStackBuilder {
        val intent = Intent(context, MainActivity::class.java)
        // An existing MainActivity in the task is brought forward rather than started again.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        return TaskStackBuilder.create(context).addNextIntent(intent)
    }

    private fun checkIntent(intentToOpen: Intent): TaskStackBuilder {
        // An implicit intent has no component, so the name is null and falls through to the else
        // branch.
        val intentToOpenClassName = intentToOpen.component?.className

        // The non-short-circuit `or` evaluates both comparisons.
        return if ((intentToOpenClassName == MainActivity::class.qualifiedName) or
            (intentToOpenClassName == LoginMaintenanceCheckActivity::class.qualifiedName)
        ) {
            TaskStackBuilder.create(context).addNextIntentWithParentStack(intentToOpen)
        } else {
            composeStackWithParentMainActivity(context, intentToOpen)
        }
    }

    private fun composeStackWithParentMainActivity(
        context: Context,
        intentToOpen: Intent,
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context)
            .addParentStack(MainActivity::class.java)
            .addNextIntentWithParentStack(intentToOpen)
    }
}
