/*
 * Shows the small renewal banner on the home screen. It fills the banner texts and wires the close
 * and renew buttons from card expiry terms through the base class's overrides. Both buttons record
 * an interaction with the renewal logging service, tagged "home" with "skip" or "banner". Both
 * then hide this fragment's view and push a DismissRenewalBanner event straight to the global
 * event bus subscribers. Renew also opens card purchase and logs the home analytics event.
 */
package co.uk.dormefen.androidduo.main.renewalbanner

import androidx.core.view.isVisible
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerHomeSmallBinding
import co.uk.dormefen.androidduo.main.home.BaseHomeFragment
import co.uk.dormefen.androidduo.services.renewalalert.BannerTextInformation
import co.uk.dormefen.androidduo.services.renewalalert.CardExpiryTerms
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerLoggingService
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject

class RenewalBannerSmallHomeFragment : AbstractRenewalBannerSmallFragment(
    R.layout.included_renewal_banner_home_small,
) {

    private val binding: IncludedRenewalBannerHomeSmallBinding by viewBinding(
        IncludedRenewalBannerHomeSmallBinding::bind,
    )

    private val globalEventBus: GlobalEventBus by inject()
    private val renewalBannerLoggingService: RenewalBannerLoggingService by inject()

    /**
     * A null textInfo leaves every text view unchanged, so the layout keeps whatever text it
     * already shows.
     */
    override fun bindValues(textInfo: BannerTextInformation?) {
        textInfo?.let {
            with(binding) {
                bannerTitle.setText(it.title)
                includedRenewalBannerSmallBody.bannerText.setText(it.text)
                includedRenewalBannerSmallBody.bannerSubtitle.setText(it.subtitle)
                includedRenewalBannerSmallBody.renewButton.setText(it.buttonText)
            }
        }
    }

    override fun prepareButtonActions(terms: CardExpiryTerms) {
        setUpCloseButton(terms)
        setUpRenewButton(terms)
    }

    private fun setUpRenewButton(terms: CardExpiryTerms) {
        binding.includedRenewalBannerSmallBody.renewButton?.setOnClickListener {
            renewalBannerLoggingService.logRenewalInteraction(
                terms.type,
                "home",
                terms.stage,
                "banner",
            )
            startCardPurchaseActivity()
            // The purchase activity is launched before the banner is hidden and the dismiss event
            // is sent, and the analytics event is logged last.
            updateAndDismissBanner()
            logEvent(terms.homeEvent)
        }
    }

    private fun setUpCloseButton(terms: CardExpiryTerms) {
        binding.closeButton.setOnClickListener {
            renewalBannerLoggingService.logRenewalInteraction(
                terms.type,
                "home",
                terms.stage,
                "skip",
            )
            updateAndDismissBanner()
        }
    }

    private fun updateAndDismissBanner() {
        // If the view is already gone, hiding is skipped but the event is still delivered.
        this.view?.isVisible = false
        // Deliver the dismiss event to every subscriber registered for it and drop perishable ones
        val event: GlobalEvent = BaseHomeFragment.Events.DismissRenewalBanner
        // Subscribers are keyed by the event's simple class name, so only those registered under
        // exactly that name receive it.
        val simpleName = event.javaClass.simpleName
        // filterIsInstance builds a new list, so removing perishable subscribers from the bus's
        // own collection inside forEach does not disturb the loop. Because the generic argument is
        // erased, only the Subscriber type itself is checked.
        globalEventBus.subscribers[simpleName]
            ?.filterIsInstance<Subscriber<GlobalEvent>>()
            ?.forEach { subscriber ->
                subscriber.receive(event)
                if (subscriber is PerishableSubscriber<*>) {
                    globalEventBus.subscribers[simpleName]?.remove(subscriber)
                }
            }
    }
}
