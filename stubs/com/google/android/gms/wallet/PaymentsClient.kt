// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which is not served;
// only what this project calls, written from its callers.
package com.google.android.gms.wallet

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The Google Pay client. Google Pay is not available on this host (no Google Play services and no
 * payment server), so both calls give a task that failed: the readiness check is not successful
 * and no payment data is ever loaded.
 */
class PaymentsClient(context: Context) {

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> =
        Tasks.forException(IllegalStateException(NOT_AVAILABLE))

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(IllegalStateException(NOT_AVAILABLE))

    private companion object {
        const val NOT_AVAILABLE = "Google Pay is not available"
    }
}
