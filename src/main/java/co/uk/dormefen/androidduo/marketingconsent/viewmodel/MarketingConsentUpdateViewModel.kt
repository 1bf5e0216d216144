/*
 * Holds a user's marketing consent choices while they view and edit them, and sends those choices
 * to the server. The options come from a response stored in the repository. Their on/off states
 * live in an insertion-ordered map that load, acceptAll and updatePreference change.
 * savePreferences turns that map into an indexed post body and calls the client. It then clears
 * the repository, notifies event bus subscribers and posts the result, while screen text, count
 * and items are read live from the repository.
 */
package co.uk.dormefen.androidduo.marketingconsent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import co.uk.dormefen.androidduo.repository.MarketingConsentRepository
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.networkv4.client.MarketingConsentClient
import co.uk.dormefen.networkv4.client.factory.enqueueForResult
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentOption
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentRetrieveResponse
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentUpdateResponse
import co.uk.dormefen.networkv4.utils.Result

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MarketingConsentUpdateViewModel(private val loadOnInit: Boolean) : ViewModel(), KoinComponent {
    object MarketingConsentComplete : GlobalEvent

    enum class MarketingConsentDestination {
        Info,
        Manage
    }

    private val client: MarketingConsentClient by inject()
    private val marketingConsentPreferences = mutableMapOf<MarketingConsentOption, Boolean>()
    private val eventBus: GlobalEventBus by inject()
    private val repository: MarketingConsentRepository by inject()
    private val pushNotificationService: PushNotificationService by inject()

    /**
     * Starts on Info, and navigate uses postValue, so observers see later destinations
     * asynchronously on the main thread.
     */
    val navigation: MutableLiveData<MarketingConsentDestination> =
        MutableLiveData(MarketingConsentDestination.Info)
    val result: MutableLiveData<Result<MarketingConsentUpdateResponse, Unit>> = MutableLiveData()

    /**
     * With loadOnInit, preferences are seeded from whatever response the repository already holds.
     */
    init {
        if (loadOnInit) load()
    }

    fun load(value: MarketingConsentRetrieveResponse? = null) {
        // An explicit response wins over the cached one; with neither, the call returns and leaves
        // preferences unchanged.
        val state = value ?: repository.get() ?: return

        // Writing the chosen state back keeps count, getItemOrNull and screenText in step with the
        // loaded preferences.
        repository.insert(state)

        updatePreferences(state.value)
    }

    val screenText: String get() = repository.get()?.screen?.reduceBody().orEmpty()

    fun navigate(destination: MarketingConsentDestination) {
        navigation.postValue(destination)
    }

    fun updatePreference(marketingConsentOption: MarketingConsentOption, onOff: Boolean) {
        marketingConsentPreferences[marketingConsentOption] = onOff
    }

    /**
     * A null onOff lets each option keep its own getStatus value, while a non-null one overrides
     * them all; a null list changes nothing.
     */
    private fun updatePreferences(marketingConsentOptions: List<MarketingConsentOption>?, onOff: Boolean? = null) {
        marketingConsentOptions?.forEach { option ->
            marketingConsentPreferences[option] = onOff ?: option.getStatus()
        }
    }

    internal fun getPostBodyValue(): Map<String, String> {
        val bodyMap = mutableMapOf<String, String>()

        // Keys follow insertion order, so the first option ever loaded gets index 0, the next 1,
        // and so on; toPostBodyValue builds the actual key names.
        marketingConsentPreferences.keys.forEachIndexed { index, option ->
            marketingConsentPreferences[option]?.let { onOff ->
                bodyMap.putAll(option.toPostBodyValue(index, onOff))
            }
        }

        return bodyMap
    }

    fun acceptAll() {
        repository.get()?.value?.let { options ->
            updatePreferences(options, true)
        }
    }

    fun savePreferences(shouldSyncPushConsent: Boolean = false) {
        if (shouldSyncPushConsent) {
            // Needs an entry whose alias is pushNotifications, otherwise firstNotNullOf throws
            // NoSuchElementException.
            val isPushConsentOn = marketingConsentPreferences
                .firstNotNullOf { entry -> entry.value.takeIf { entry.key.alias == "pushNotifications" } }

            // The legacy subscription is set to the inverse of the consent status
            pushNotificationService.setLegacyPushSubscription(!isPushConsentOn)
        }

        client.update(getPostBodyValue()).enqueueForResult {
            repository.nuke()

            // Deliver the completion event to its subscribers, dropping perishable ones once notified
            val event: GlobalEvent = MarketingConsentComplete
            val eventName = event.javaClass.simpleName
            // filterIsInstance builds a new list, so removing perishable subscribers from the bus
            // list inside the loop does not disturb iteration.
            eventBus.subscribers[eventName]?.filterIsInstance<Subscriber<GlobalEvent>>()?.forEach { subscriber ->
                subscriber.receive(event)
                if (subscriber is PerishableSubscriber<*>) {
                    eventBus.subscribers[eventName]?.remove(subscriber)
                }
            }

            result.postValue(it)
        }
    }

    /**
     * Zero when no response is cached.
     */
    val count: Int get() = repository.get()?.value?.size ?: 0

    /**
     * Null when nothing is cached; a position outside a cached list throws
     * IndexOutOfBoundsException.
     */
    fun getItemOrNull(position: Int) = repository.get()?.value?.get(position)
}
