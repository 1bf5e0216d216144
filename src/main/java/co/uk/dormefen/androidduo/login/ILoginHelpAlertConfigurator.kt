/*
 * Declares how a help form's container view is set up for a context.
 */
package co.uk.dormefen.androidduo.login

import android.content.Context
import android.view.View

interface ILoginHelpAlertConfigurator {
    fun configure(context: Context, containerView: View)
}
