/*
 * Notification variant of the small renewal banner that wires only the renew button, through the
 * base class's notificationBinding. A tap logs an interaction tagged "notif" and "banner", opens
 * card purchase and logs the notification analytics event. Unlike the home variant, it neither
 * hides the view nor sends a dismiss event.
 */
package co.uk.dormefen.androidduo.main.renewalbanner

import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.services.renewalalert.CardExpiryTerms
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerLoggingService
import org.koin.android.ext.android.inject

class RenewalBannerSmallNotificationFragment : AbstractRenewalBannerSmallFragment() {

    private val renewalBannerLoggingService: RenewalBannerLoggingService by inject()

    override fun prepareButtonActions(terms: CardExpiryTerms) {
        notificationBinding.includedRenewalBannerSmallBody.renewButton.setOnClickListener {
            renewalBannerLoggingService.logRenewalInteraction(
                terms.type,
                "notif",
                terms.stage,
                "banner",
            )
            startCardPurchaseActivity()
            logEvent(terms.notificationEvent)
        }
    }
}
