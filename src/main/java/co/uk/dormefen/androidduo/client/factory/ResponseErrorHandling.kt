/*
 * Shows error feedback for failed responses on the current activity, either as a plain message
 * alert or as a waiting-room dialog through WaitingRoomManager. Both handlers act only when an
 * activity exists and has window focus, and they do their UI work on its UI thread.
 */
package co.uk.dormefen.androidduo.client.factory

import android.app.AlertDialog
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.waitingroom.WaitingRoomManager
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.networkv4.client.factory.IResponseErrorHandler
import co.uk.dormefen.networkv4.globaldatas.waitingroom.WaitingRoom
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ResponseErrorHandling : KoinComponent, IResponseErrorHandler {

    private val appDataLiveRepository: AppDataLiveRepository by inject()

    /**
     * The alert title and button text are fixed strings, not resources, and the single CLOSE
     * button only dismisses the alert.
     */
    override fun responseErrorMessageHandler(message: String) {
        appDataLiveRepository.currentActivity?.apply {
            if (hasWindowFocus())
                runOnUiThread {
                    AlertDialog.Builder(this)
                        .setTitle("Problem")
                        .setMessage(message)
                        .setPositiveButton("CLOSE") { dialog, _ -> dialog.dismiss() }
                        .create().show()
                }
        }
    }

    override fun responseErrorWaitingRoomHandler(waitingRoom: WaitingRoom, onRetry: () -> Unit) {
        appDataLiveRepository.currentActivity?.run {
            if (hasWindowFocus()) {
                runOnUiThread {
                    // When waitingRoom is absent, the fallback reuses responseErrorMessageHandler
                    // with the something_went_wrong string, which checks window focus again before
                    // showing the alert.
                    waitingRoom?.run {
                        // supportFragmentManager comes from the current activity that is in scope
                        // through the outer run.
                        WaitingRoomManager.showDialog(supportFragmentManager, this)
                    } ?: run {
                        getString(R.string.something_went_wrong).apply {
                            responseErrorMessageHandler(this)
                        }
                    }
                }
            }
        }
    }
}
