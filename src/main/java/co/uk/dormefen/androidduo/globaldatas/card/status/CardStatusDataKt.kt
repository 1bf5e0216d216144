/*
 * Helpers for the network module's CardStatusData: builders for an initiated status and an empty
 * status, and an expiry check. The check compares the parsed ISO expiry time in millis against a
 * millisecond threshold injected by Koin.
 */
package co.uk.dormefen.androidduo.globaldatas.card.status

import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue

import android.net.ParseException

import co.uk.dormefen.androidduo.di.KoinConstantQualifier
import co.uk.dormefen.networkv4.utils.Id

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

fun constructCardStatusInitiated(id: Id) = CardStatusData(
    paid = false,
    status = CardStatusValue.CARD_PROCESS_INITIATED,
    cardId = id
)


const val ACTION_REPRINT = "reprint"
const val ACTION_LOST = "lost"

fun CardStatusData.getExpiryState(): CardExpiryState {
    val expiringInterval: Long = object : KoinComponent {
        val value: Long by inject(KoinConstantQualifier.CardExpiryDateInMillis)
    }.value

    val expiryDateInMillis = try {
        expiresIso?.asTimeInMillis() ?: 0L
    } catch (e: ParseException) {
        0L
    }

    // A zero threshold gives Invalid. With a threshold of 1000, an expiry of 1500 is Valid, while
    // a missing or unparseable expiry becomes 0 and is Expired.
    return when {
        expiringInterval == 0L -> CardExpiryState.Invalid
        expiryDateInMillis > expiringInterval -> CardExpiryState.Valid
        else -> CardExpiryState.Expired
    }
}

fun defaultCardStatusDataInit() = CardStatusData(
    paid = false,
    status = CardStatusValue.NO_CARD_PROCESS
)
