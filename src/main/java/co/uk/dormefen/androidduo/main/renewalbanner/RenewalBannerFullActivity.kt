package co.uk.dormefen.androidduo.main.renewalbanner

import android.content.Intent
import android.os.Bundle
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerLargeBinding
import co.uk.dormefen.androidduo.extensions.getJsonExtra
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.services.renewalalert.CardExpiryBannerInformation
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerViewService
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.webui.HomePageReady
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject

class RenewalBannerFullActivity : BaseActivity(R.layout.included_renewal_banner_large) {
    private val binding: IncludedRenewalBannerLargeBinding by viewBinding(IncludedRenewalBannerLargeBinding::bind)
    private var expiryBannerInformation: CardExpiryBannerInformation? = null
    private val cardService: CardDataService by inject()
    private val renewalBannerViewService: RenewalBannerViewService by inject()
    private val eventBus: GlobalEventBus by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        expiryBannerInformation = intent.getJsonExtra(EXPIRY_INFO_PARAM, CardExpiryBannerInformation::class.java)

        // finish() does not return from onCreate, so the code below still runs; the safe calls
        // leave the texts empty and make updateBanner a no-op when the extra is missing.
        if (expiryBannerInformation == null) {
            finish()
        }

        // With back consumed, the screen closes only through the three buttons.
        onBackPressedCallback(this) {
            onBackPressedAction()
        }

        prepareTopBannerImage()
        prepareButtonActions()

        val textInformation = expiryBannerInformation?.textInformation

        binding.bannerTitle.text = textInformation?.title
        binding.bannerSubtitle.text = textInformation?.subtitle
        binding.bannerText.text = textInformation?.text
        binding.renewButton.text = textInformation?.buttonText
        // Both renew buttons deliberately share the same label.
        binding.renewWhyRenewButton.text = textInformation?.buttonText
    }

    private fun prepareTopBannerImage() {
        binding.renewBannerTopImage?.apply {
            val iconWidth = layoutParams
            // Integer arithmetic divides before multiplying, e.g. a width of 1000 gives 333 * 2 =
            // 666.
            iconWidth.height = screenWidth() / 3 * 2
            layoutParams = iconWidth
        }
    }

    private fun prepareButtonActions() {
        binding.renewButton?.setOnClickListener {
            startCardPurchaseActivity("top")
            finish()
        }

        binding.renewWhyRenewButton?.setOnClickListener {
            startCardPurchaseActivity("bottom")
            finish()
        }

        binding.skipButton?.setOnClickListener {
            // Only skipping notifies HomePageReady subscribers; the renew buttons just record the
            // click.
            updateDismissBanner("skip")
            finish()
        }
    }

    private fun startCardPurchaseActivity(clickLocation: String) {
        val intent = Intent(this, CardPurchaseActivity::class.java)
        intent.putExtra("isRegistration", false)
        intent.putExtra("isRenewal", true)
        // Reuses CardPurchaseActivity if it is already on top instead of stacking another copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        // Records the click as a "full" banner dismissal tagged "top" or "bottom", after the
        // purchase screen is launched.
        updateBanner(clickLocation)
    }

    // Back press is consumed without any action
    fun onBackPressedAction() {
    }

    private fun updateDismissBanner(clickLocation: String) {
        updateBanner(clickLocation)

        // Notify the HomePageReady subscribers, dropping perishable ones after delivery
        val event: GlobalEvent = HomePageReady
        val eventName = event::class.java.simpleName
        // filterIsInstance builds a new list, so removing perishable subscribers from the bus map
        // while looping does not disturb the iteration.
        eventBus.subscribers[eventName]?.filterIsInstance<Subscriber<GlobalEvent>>()?.forEach { subscriber ->
            subscriber.receive(event)
            if (subscriber is PerishableSubscriber<*>) {
                eventBus.subscribers[eventName]?.remove(subscriber)
            }
        }
    }

    private fun updateBanner(clickLocation: String) {
        expiryBannerInformation?.let { expiryBannerInformation ->
            renewalBannerViewService.updateBannerDismissed(
                expiryBannerInformation,
                "full",
                clickLocation,
            )
        }
    }

    companion object {
        const val EXPIRY_INFO_PARAM = "expiryInformation"

        // Percentage values
        private const val ICONS_WIDTH_PERCENTAGE = 0.15
    }
}
