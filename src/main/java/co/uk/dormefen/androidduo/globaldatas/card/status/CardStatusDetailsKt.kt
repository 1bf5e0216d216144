/*
 * Builds starting card status records and classifies a card's expiry date. getExpiryState turns
 * expiresIso into milliseconds and passes them to isCardValid(Long), which wraps them in a
 * Calendar for the Calendar overload. That overload compares the start of the expiry month against
 * a Long that Koin injects under the EndOfToday qualifier.
 */
@file:JvmName("CardStatusDetailsKt")

package co.uk.dormefen.androidduo.globaldatas.card.status

import android.net.ParseException
import co.uk.dormefen.androidduo.di.KoinConstantQualifier
import co.uk.dormefen.androidduo.utils.isAfter
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

/**
 * Same text as the fallback action CardStatusDetails uses when a card has no action.
 */
private const val ACTION_CARD_OPTION = "option"

const val ACTION_REPRINT = "reprint"
const val ACTION_LOST = "lost"

/**
 * Unpaid, with NO_CARD_PROCESS; every other field keeps the CardStatusData defaults.
 */
fun defaultCardStatusDataInit() = CardStatusData(
    paid = false,
    status = CardStatusValue.NO_CARD_PROCESS
)

fun constructCardStatusInitiated(id: Id) = CardStatusData(
    paid = false,
    status = CardStatusValue.CARD_PROCESS_INITIATED,
    cardId = id
)

fun CardStatusData.getExpiryState(): CardExpiryState {
    // A null expiresIso and a ParseException both become 0.
    val expiryDate = try {
        expiresIso?.asTimeInMillis() ?: 0L

    } catch (e: ParseException) {
        0L
    }
    return when {
        // An expiry that converts to exactly 0 ms is also reported as Invalid.
        expiryDate == 0L -> CardExpiryState.Invalid
        isCardValid(expiryDate) -> CardExpiryState.Valid
        else -> CardExpiryState.Expired
    }
}

fun isCardValid(expiryIn: Long): Boolean {
    val expiry = Calendar.getInstance().apply { timeInMillis = expiryIn }
    return isCardValid(expiry)
}

// Valid while the first day of the expiry month is still after the end of today.
fun isCardValid(expiry: Calendar): Boolean {
    // The day is forced to 1, so an expiry of 15 March 2030 becomes 1 March 2030 at 00:00:00.
    val now = Calendar.getInstance().apply {
        set(expiry.get(Calendar.YEAR), expiry.get(Calendar.MONTH), 1, 0, 0, 0)
    }

    val endOfTodayQualifier = KoinConstantQualifier.EndOfToday.qualifier
    // A throwaway KoinComponent lets this top-level function use injection, and the value is
    // resolved when .value is read.
    val endOfToday = object : KoinComponent {
        val value: Long by inject(endOfTodayQualifier)
    }.value
    return now.isAfter(endOfToday)
}
