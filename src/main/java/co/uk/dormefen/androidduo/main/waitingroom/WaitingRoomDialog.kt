/*
 * Shows a full-screen dialog that cannot be cancelled and renders the waiting room screen until
 * the view model reports success, then relaunches MainActivity in a fresh task. The WaitingRoom
 * read from the fragment arguments is passed to the Koin view model as a parameter. Once the view
 * exists, the view model is started and a ForegroundTaskRunner calls timerTriggered on each
 * interval. The runner is stopped in onDestroyView, which also clears the manager's flag unless
 * the activity is changing configuration.
 */
package co.uk.dormefen.androidduo.main.waitingroom

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.main.waitingroom.viewmodel.WaitingRoomViewModel
import co.uk.dormefen.commonui.ui.theme.AppTheme
import co.uk.dormefen.networkv4.globaldatas.waitingroom.WaitingRoom
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WaitingRoomDialog : DialogFragment() {

    private val RETRY_DELAY = 20L

    private lateinit var foregroundTaskRunner: ForegroundTaskRunner

    /**
     * Read lazily because arguments are set after construction; a missing entry throws on first
     * access.
     */
    private val waitingRoom by lazy {
        arguments?.getParcelable<WaitingRoom>(WaitingRoomManager.WAITING_ROOM_ARG)
            ?: throw IllegalArgumentException("Missing WaitingRoom argument")
    }
    private val waitingRoomViewModel: WaitingRoomViewModel by viewModel(parameters = {
        parametersOf(
            waitingRoom
        )
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.Theme_FullScreenDialog
        ).apply {
            // The user cannot dismiss the dialog with back or an outside touch.
            this.setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme("blcuk") {
                // Recomposes on each uiState emission; a Success state restarts the app instead of
                // drawing a screen.
                when (val state = waitingRoomViewModel.uiState.collectAsStateWithLifecycle().value) {
                    is WaitingRoomViewModel.UiState.Error -> WaitingRoomScreen(state)
                    WaitingRoomViewModel.UiState.Success -> context?.let {
                        restartApp()
                    }
                }
            }
        }
    }

    fun restartApp() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // Clearing the task removes the current activity stack, so MainActivity becomes the only
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waitingRoomViewModel.onStart()
        foregroundTaskRunner = ForegroundTaskRunner {
            waitingRoomViewModel.timerTriggered()
        }
        // A refreshIntervalSeconds of 30 gives 30000; a null interval falls back to RETRY_DELAY,
        // giving 20000.
        foregroundTaskRunner.startRepeatingTask(
            (waitingRoom?.refreshIntervalSeconds ?: RETRY_DELAY) * 1000
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        foregroundTaskRunner.stopRepeatingTask()
        // Clears the manager flag so a later showDialog can show a new dialog; skipping this would
        // block every future waiting room. Kept on a configuration change, where the recreated
        // dialog is still showing.
        if (activity?.isChangingConfigurations != true) {
            WaitingRoomManager.dialogDismissed()
        }
    }
}
