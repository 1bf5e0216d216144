/*
 * When a response is unauthenticated, shows an alert on the current activity that asks the user to
 * proceed, then logs out once they confirm.
 */
package co.uk.dormefen.androidduo.client.factory

import androidx.appcompat.app.AlertDialog
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.networkv4.client.factory.IUnauthenticatedLogout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UnauthenticatedLogout : KoinComponent, IUnauthenticatedLogout {

    private val appDataLiveRepository: AppDataLiveRepository by inject()

    /**
     * Does nothing if there is no current activity or it lacks window focus, so the logout prompt
     * can be missed.
     */
    override fun logout() {
        appDataLiveRepository.currentActivity?.run {
            if (hasWindowFocus()) {
                runOnUiThread {
                    with(this) {
                        // setCancelable(false) stops back presses and outside taps from closing
                        // the alert, so the proceed button is the only way out, and that button
                        // always logs out.
                        AlertDialog.Builder(this)
                            .setTitle(R.string.client_error_alert_title)
                            .setMessage(R.string.client_error_log_out_alert_message)
                            .setPositiveButton(R.string.button_proceed) { dialog, _ ->
                                logOut()
                                dialog.dismiss()
                            }
                            .setCancelable(false)
                            .create()
                    }.run {
                        // with returns the created dialog, which run then shows.
                        show()
                    }
                }
            }
        }
    }
}
