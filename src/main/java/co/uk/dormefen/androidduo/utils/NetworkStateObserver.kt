/*
 * Rechecks connectivity on any received broadcast and posts the result to NetworkStateManager's
 * connected live data.
 */
package co.uk.dormefen.androidduo.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkStateObserver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        NetworkStateManager.checkConnection(context)
    }
}
