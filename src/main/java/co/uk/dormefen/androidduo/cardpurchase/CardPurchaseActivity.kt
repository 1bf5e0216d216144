/*
 * Hosts the card purchase and renewal flow, picking the starting navigation graph from the trusted
 * renewal status and showing a live chat menu item only on the ID and payment screens while chat
 * reports online. That item's visibility is set from three places: the chat-enabled LiveData
 * observer, a destination change listener and menu creation, which starts it hidden. The close
 * action either ends the activity with a result code on the status screen or asks the user to
 * quit, and the upload success screen has no options menu. On destroy it hands a home page ready
 * event straight to the bus subscribers.
 */
package co.uk.dormefen.androidduo.cardpurchase

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.blc.account.viewmodel.startLiveChat
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.TrustedRenewalViewModel
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatus
import co.uk.dormefen.networkv4.globaldatas.card.status.TrustedStatusData
import co.uk.dormefen.webui.HomePageReady
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardPurchaseActivity : AbstractCardPurchaseActivity() {

    /**
     * Both view models are resolved lazily through Koin with this activity as owner, so the first
     * access in onCreate creates them.
     */
    private val liveChatViewModel: LiveChatViewModel by viewModel()
    private val trustedRenewalViewModel: TrustedRenewalViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check starts before the observer is attached, and LiveData still passes its latest
        // value to the observer once it is registered.
        liveChatViewModel.checkCardPurchaseEnabled(isRegistration = cardPurchaseViewModel.isRegistration)
        observeLiveChatMenuEnable()
        addNavigationListeners()
    }

    /**
     * Repeats the check on each resume so the menu item follows chat availability after the user
     * returns from another screen.
     */
    override fun doOnResume() {
        liveChatViewModel.checkCardPurchaseEnabled(isRegistration = cardPurchaseViewModel.isRegistration)
    }

    /**
     * Stays null until onCreateOptionsMenu inflates the menu, and every update goes through a safe
     * call, so changes made before then are dropped.
     */
    private var liveChatMenu: MenuItem? = null
    private fun observeLiveChatMenuEnable() {
        // Visible only when chat is enabled and the current destination is one of the three ID or
        // payment screens; for example, enabled true on the status screen still gives false.
        liveChatViewModel.cardPurchaseChatEnabled.observe(this) { isLiveChatDisplayed ->
            liveChatMenu?.isVisible = isLiveChatDisplayed &&
                (navController?.currentDestination?.id == R.id.submitIDFragment ||
                    navController?.currentDestination?.id == R.id.provideIDFragment ||
                    navController?.currentDestination?.id == R.id.cardPaymentFragment)
        }
    }

    override fun addNavigationListeners() {
        super.addNavigationListeners()
        // On the three chat screens the callback result alone sets visibility; any other
        // destination hides the item at once without a check.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.cardPaymentFragment,
                R.id.provideIDFragment,
                R.id.submitIDFragment,
                -> {
                    liveChatViewModel.checkCardPurchaseEnabled(isRegistration = cardPurchaseViewModel.isRegistration) { isOnline ->
                        liveChatMenu?.isVisible = isOnline
                    }
                }
                else -> {
                    liveChatMenu?.isVisible = false
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning false stops the options menu from showing on the upload success screen, and
        // liveChatMenu keeps whatever reference it held before.
        if (navController?.currentDestination?.id == R.id.uploadIDSuccessFragment) return false
        menuInflater.inflate(R.menu.close_live_chat_menu, menu)
        // Starts hidden; the observer or the destination listener shows it once the chat status is
        // known.
        liveChatMenu = menu.findItem(R.id.action_live_chat)?.apply {
            isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Mirrors the menu suppression so selections on the upload success screen are not handled.
        if (navController?.currentDestination?.id == R.id.uploadIDSuccessFragment) return false

        when (item.itemId) {
            R.id.action_close -> {
                if (navController?.currentDestination?.id == R.id.cardPurchaseStatus) {
                    // On the status screen the flow ends directly with this result code and no
                    // quit dialog.
                    setResult(9501)
                    finish()
                } else {
                    showQuitDialog()
                }
            }
            R.id.action_live_chat -> {
                liveChatViewModel.checkCardPurchaseEnabled(isRegistration = cardPurchaseViewModel.isRegistration) { isOnline ->
                    if (isOnline) {
                        startLiveChat(this)
                    } else {
                        // Posts the offline alert to the UI thread, whichever thread delivers the
                        // callback.
                        this@CardPurchaseActivity.runOnUiThread {
                            alertDismissOnly(
                                this,
                                R.string.live_chat_offline_alert_title,
                                R.string.live_chat_offline_alert_message,
                            )
                        }
                    }
                }
            }
        }

        return true
    }

    private fun calculateTrustedEmailNavigation(trustedStatus: TrustedStatusData): Int {
        return if (trustedStatus.hasActiveLink) {
            logEvent(AnalyticsEvent.RenewalsTrustedEmailLink)
            R.navigation.card_renewal_awaiting_active_link_navigation
        } else {
            logEvent(AnalyticsEvent.RenewalsTrustedEmailNoLink)
            R.navigation.card_renewal_send_active_link_navigation
        }
    }

    private fun calculateNonTrustedEmailNavigation(trustedStatus: TrustedStatusData): Int {
        return if (trustedStatus.hasTrustedService) {
            logEvent(AnalyticsEvent.RenewalsNoTrustedEmailButTrustedService)
            R.navigation.card_renewal_trusted_service_navigation
        } else {
            logEvent(AnalyticsEvent.RenewalsNoTrustedEmailOrService)
            R.navigation.card_purchase_navigation_stage_1
        }
    }

    /**
     * Chooses one of four graphs from two flags and logs the matching event: trusted email with an
     * active link leads to the awaiting-link graph, trusted email without one to the send-link
     * graph, a trusted service without trusted email to the trusted service graph, and neither to
     * the stage 1 purchase graph.
     */
    private fun calculateRenewalNavigation(trustedStatus: TrustedStatusData): Int {
        return if (trustedStatus.hasTrustedEmail) calculateTrustedEmailNavigation(trustedStatus)
        else calculateNonTrustedEmailNavigation(trustedStatus)
    }

    override fun getStatus1NavigationId(cardStatus: CardStatus, onComplete: (Int) -> Unit) {
        trustedRenewalViewModel.fetchTrustedStatus()
        // The observer removes itself on the first emission so onComplete runs once; a null or
        // non-renewal result gives the stage 1 purchase graph.
        trustedRenewalViewModel.trustedStatusLiveData.observe(this) { data ->
            trustedRenewalViewModel.trustedStatusLiveData.removeObservers(this)
            if (data?.isRenewal == true) {
                onComplete(calculateRenewalNavigation(data))
            } else {
                onComplete(R.navigation.card_purchase_navigation_stage_1)
            }
        }
    }

    // Notify subscribers that the home page is ready; perishable subscribers are removed after delivery.
    override fun onDestroy() {
        super.onDestroy()
        // Gets the bus from Koin through a throwaway KoinComponent object.
        val eventBus: GlobalEventBus = object : KoinComponent {
            val value: GlobalEventBus by inject()
        }.value
        val event: GlobalEvent = HomePageReady
        // Subscribers are keyed by the simple class name of the event.
        val eventName = event::class.java.simpleName
        // filterIsInstance builds a new list, so removing perishable subscribers from the bus
        // inside the loop does not disturb the iteration.
        eventBus.subscribers[eventName]?.filterIsInstance<Subscriber<GlobalEvent>>()?.forEach { subscriber ->
            subscriber.receive(event)
            if (subscriber is PerishableSubscriber<*>) {
                eventBus.subscribers[eventName]?.remove(subscriber)
            }
        }
    }

    /**
     * The active link screens and the upload success screen return false for back navigation;
     * every other destination returns true.
     */
    override fun requiresBack(destinationId: Int): Boolean {
        return when (destinationId) {
            R.id.sendActiveLinkFragment,
            R.id.awaitingActiveLinkFragment,
            R.id.activeLinkSuccessFragment,
            R.id.uploadIDSuccessFragment,
            -> false

            else -> true
        }
    }
}
