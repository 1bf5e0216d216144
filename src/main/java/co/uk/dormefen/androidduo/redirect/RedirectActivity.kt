package co.uk.dormefen.androidduo.redirect

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.services.deeplink.DestinationController
import co.uk.dormefen.networkv4.services.TokenScopeService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A bridge activity that resolves the destination of the incoming intent and
 * starts the matching activities before closing itself.
 */
class RedirectActivity : AppCompatActivity() {
    private val destinationController: DestinationController by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset the token scope before processing the destination
        object : KoinComponent {}.get<TokenScopeService>().resetTokenScope()

        // processDestination runs off the main thread, so every activity start below is sent back
        // through runOnUIThread.
        CoroutineScope(Dispatchers.IO).launch {

            val taskStackBuilder = destinationController.processDestination(intent)

            // It is the initial start of the application if the Redirecting activity
            // is the root
            if (isTaskRoot) {
                runOnUIThread {
                    taskStackBuilder.startActivities()
                }
            } else {
                runOnUIThread {
                    try {
                        // With an existing task, the running MainActivity is brought forward and
                        // reused through SINGLE_TOP and REORDER_TO_FRONT. Only the final
                        // destination from the built stack is pushed on top of it, instead of the
                        // whole stack.
                        startActivities(
                            arrayOf(
                                // Bring in the correct criteria for each activity
                                Intent(this@RedirectActivity, MainActivity::class.java)
                                    .addFlags(
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                    ),
                                taskStackBuilder.intents.last()
                            )
                        )
                    } catch (exception: Exception) {
                        // If we are unable to start the Activity in the correct manner
                        // fall back to the full task stack
                        taskStackBuilder.startActivities()
                    }
                }
            }

            // Close this activity
            finish()
        }

    }

    // Runs the action on the UI thread.
    private fun runOnUIThread(action: () -> Unit) {
        // runOnUiThread runs the action at once when already on the main thread, and otherwise
        // posts it to the main thread's queue.
        runOnUiThread {
            action()
        }
    }
}
