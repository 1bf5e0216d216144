// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which is not served;
// only what this project calls, written from its callers.
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent

/**
 * Hands the outcome of a payment task to an activity's onActivityResult under a request code:
 * RESULT_OK with the payment data JSON in [EXTRA_PAYMENT_DATA] when the task succeeded, else
 * [RESULT_ERROR].
 */
object AutoResolveHelper {
    /** Result code of a task that failed. */
    const val RESULT_ERROR = Activity.RESULT_FIRST_USER

    /** Extra that carries [PaymentData.toJson] with RESULT_OK. */
    const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

    @JvmStatic
    fun resolveTask(task: com.google.android.gms.tasks.Task<PaymentData>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { finished ->
            val data = Intent()
            val resultCode = if (finished.isSuccessful) {
                data.putExtra(EXTRA_PAYMENT_DATA, finished.result?.toJson())
                Activity.RESULT_OK
            } else {
                RESULT_ERROR
            }
            activity.createPendingResult(requestCode, Intent(), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE)
                .send(activity, resultCode, data)
        }
    }
}
