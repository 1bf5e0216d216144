/*
 * Decides whether a card's status allows an account merge and asks the user to confirm before
 * opening AccountMergeActivity. Both public buttonAction overloads go through the private one,
 * which runs the given action only when Proceed is tapped. The Activity overload also finishes the
 * calling activity after starting the merge.
 */
package co.uk.dormefen.androidduo.accountmerge.service

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AlertDialog

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.accountmerge.AccountMergeActivity
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue

object CardMergeActionService {

    /**
     * Merging is allowed only for an unpaid card that is the user's only card and whose status is
     * one of the four listed stages; for example, a paid card with status ID_APPROVED gives false.
     */
    fun canMerge(statusData: CardStatusData): Boolean =
        statusData.isOnlyCard && !statusData.paid && when (statusData.status) {
            CardStatusValue.NO_CARD_PROCESS,
            CardStatusValue.CARD_PROCESS_INITIATED,
            CardStatusValue.ID_SUBMITTED,
            CardStatusValue.ID_APPROVED -> true
            else -> false
        }

    fun buttonAction(context: Context) {
        buttonAction(context) {
            context.startActivity(Intent(context, AccountMergeActivity::class.java))
        }
    }

    /**
     * Cancel only dismisses the dialog, so nothing starts unless Proceed is chosen.
     */
    private fun buttonAction(context: Context, action: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.merge_account_alert_title)
            .setMessage(context.getString(R.string.merge_account_alert_message))
            .setIcon(R.drawable.ic_account_merge_icon)
            .setPositiveButton(R.string.button_proceed) { _, _ ->
                action()
            }
            .setNegativeButton(R.string.button_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    fun buttonAction(activity: Activity, context: Context) {
        buttonAction(context) {
            context.startActivity(Intent(context, AccountMergeActivity::class.java))
            // Finishing after startActivity removes the caller, so pressing back in the merge flow
            // does not return to it.
            activity.finish()
        }
    }

}
