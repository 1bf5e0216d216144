/*
 * Ensures only one WaitingRoomDialog is shown at a time through a process-wide flag. The
 * WaitingRoom is passed in the fragment arguments. The flag is set after each show and cleared
 * only by dialogDismissed.
 */
package co.uk.dormefen.androidduo.main.waitingroom

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import co.uk.dormefen.networkv4.globaldatas.waitingroom.WaitingRoom

object WaitingRoomManager {
    private const val TAG = "co.uk.dormefen.androidduo.main.waitingroom.WaitingRoomDialog"
    const val WAITING_ROOM_ARG = "waiting_room"
    /**
     * Reset only by dialogDismissed, called from the dialog's onDestroyView unless the activity
     * is changing configuration.
     */
    private var isDialogShowing = false

    fun showDialog(fragmentManager: FragmentManager, waitingRoom: WaitingRoom) {
        if (isDialogShowing) return // Prevent showing multiple dialogs

        val bundle = bundleOf(
            WAITING_ROOM_ARG to waitingRoom
        )

        val newFragment = WaitingRoomDialog().apply {
            arguments = bundle
            isCancelable = false
        }
        newFragment.show(fragmentManager, TAG)
        // Set right after show, so a repeat call made before the dialog appears still returns
        // early.
        isDialogShowing = true
    }

    fun dialogDismissed() {
        isDialogShowing = false
    }
}
