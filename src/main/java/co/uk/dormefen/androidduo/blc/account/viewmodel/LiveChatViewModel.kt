/*
 * Decides whether the login, support and card-purchase chat entry points should be offered, and
 * passes chat requests to the chat intent provider. Each check first asks the provider whether its
 * own chat is available and, if so, reports true at once. Otherwise it fetches the chat toggle,
 * copies it into the shared repository and, when the relevant flag is on, asks for live chat
 * status. The result goes both to the optional callback and to the matching LiveData, using
 * postValue so it can be set from any thread.
 */
package co.uk.dormefen.androidduo.blc.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.androidduo.main.account.ChatIntentProvider
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.client.LiveChatClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.liveChat.ChatToggleData
import co.uk.dormefen.networkv4.globaldatas.liveChat.LiveChatStatus
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveChatViewModel : ViewModel(), KoinComponent {

    private val liveChatClient: LiveChatClient by inject()
    private val appDataLiveRepository: AppDataLiveRepository by inject()
    private val chatIntentProvider: ChatIntentProvider by inject()

    /**
     * Written only in isLiveChatOnline, and only when a matching group is found. A null body, a
     * missing group or a failed call leaves the value from the last successful lookup.
     */
    var isLiveChatEnabled = false
        private set

    private val loginChatEnabled = MutableLiveData<Boolean>()
    val supportChatEnabled = MutableLiveData<Boolean>()
    val cardPurchaseChatEnabled = MutableLiveData<Boolean>()

    /**
     * The provider chooses which of the two callbacks to run. loggedIn is not passed on.
     */
    fun dispatchChatRequest(
        onLiveChat: () -> Unit,
        onZendeskChat: () -> Unit,
        loggedIn: Boolean = false,
    ) {
        // The call runs inside viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            chatIntentProvider.provide(
                onLiveChat,
                onZendeskChat,
            )
        }
    }

    fun checkLoginEnabled(onComplete: ((result: Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            if (chatIntentProvider.zendeskChatIsAvailable()) {
                onComplete?.invoke(true)
                loginChatEnabled.postValue(true)
            } else {
                // If the toggle request succeeds but has a null body, the let block is skipped. In
                // that case neither onComplete nor loginChatEnabled is updated.
                refreshChatToggle(
                    {
                        it?.let {
                            checkIsEnabled(it.isLoginEnabled.asBoolean) { result ->
                                onComplete?.invoke(result)
                                loginChatEnabled.postValue(result)
                            }
                        }
                    },
                    {
                        onComplete?.invoke(false)
                        loginChatEnabled.postValue(false)
                    },
                )
            }
        }
    }

    fun checkSupportEnabled(onComplete: ((result: Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            if (chatIntentProvider.zendeskChatIsAvailable()) {
                onComplete?.invoke(true)
                supportChatEnabled.postValue(true)
            } else {
                refreshChatToggle(
                    {
                        it?.let {
                            // The support flag is used in the same way as the login flag in
                            // checkLoginEnabled.
                            checkIsEnabled(it.isSupportEnabled.asBoolean) { result ->
                                onComplete?.invoke(result)
                                supportChatEnabled.postValue(result)
                            }
                        }
                    },
                    {
                        onComplete?.invoke(false)
                        supportChatEnabled.postValue(false)
                    },
                )
            }
        }
    }

    fun checkCardPurchaseEnabled(isRegistration: Boolean, onComplete: ((result: Boolean) -> Unit)? = null) {
        // During registration, false is posted without any network call, and onComplete is never
        // invoked.
        if (isRegistration) {
            cardPurchaseChatEnabled.postValue(false)
            return
        }
        viewModelScope.launch {
            if (chatIntentProvider.zendeskChatIsAvailable()) {
                onComplete?.invoke(true)
                cardPurchaseChatEnabled.postValue(true)
            } else {
                refreshChatToggle(
                    {
                        it?.let {
                            checkIsEnabled(it.isCardPurchaseEnabled.asBoolean) { result ->
                                onComplete?.invoke(result)
                                cardPurchaseChatEnabled.postValue(result)
                            }
                        }
                    },
                    {
                        onComplete?.invoke(false)
                        cardPurchaseChatEnabled.postValue(false)
                    },
                )
            }
        }
    }

    /**
     * When the flag is off, action gets false directly and the status request is skipped.
     */
    private fun checkIsEnabled(value: Boolean, action: (result: Boolean) -> Unit) {
        if (value) {
            isLiveChatOnline(action)
        } else {
            action(false)
        }
    }

    /**
     * The region, credentials and URL are read from string resources by key and passed to the
     * status endpoint.
     */
    private fun isLiveChatOnline(action: (result: Boolean) -> Unit) {
        liveChatClient.getLiveChatStatus(
            StringUtils.getStringRes("LIVE_CHAT_REGION"),
            StringUtils.getStringRes("LIVE_CHAT_BASIC"),
            StringUtils.getStringRes("LIVE_CHAT_URL"),
        ).enqueue(object : Callback<LiveChatStatus> {
            override fun onResponse(call: Call<LiveChatStatus>, response: Response<LiveChatStatus>) {
                // A successful response with no body counts as offline.
                if (response.body() == null) {
                    action(false)
                    return
                }
                // Only the first entry whose id equals LIVE_CHAT_GROUP_ID is used. For example,
                // routingStatus "ONLINE" gives true because case is ignored, "Away" gives false,
                // and no matching entry falls through to action(false).
                response.body()?.firstOrNull { it.id == LIVE_CHAT_GROUP_ID }?.run {
                    isLiveChatEnabled =
                        "Online".equals(routingStatus, ignoreCase = true)
                    action(isLiveChatEnabled)
                } ?: action(false)
            }

            // Network or conversion failures are also treated as offline.
            override fun onFailure(call: Call<LiveChatStatus>, t: Throwable) {
                action(false)
            }
        })
    }

    /**
     * Both defaults are empty lambdas, so a caller can refresh the repository copy without
     * reacting to the result.
     */
    private fun refreshChatToggle(
        successAction: (ChatToggleData?) -> Unit = {},
        failureAction: () -> Unit = {},
    ) {
        liveChatClient.getChatToggle().enqueue(
            MyCallBackImpl(
                {
                    // The toggle is posted to the shared repository before successAction runs, so
                    // other observers get the same value.
                    appDataLiveRepository.chatToggle.postValue(it.body()?.value)
                    successAction(it.body()?.value)
                },
                {
                    // A failure posts null, clearing any earlier toggle held in the repository.
                    appDataLiveRepository.chatToggle.postValue(null)
                    failureAction()
                },
            ),
        )
    }
}
