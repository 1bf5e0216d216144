/*
 * Opens a support chat for the current user by handing two launch actions to an injected
 * ChatIntentProvider. One action starts the in-app chat activity with group, licence, name and
 * email extras, and the other opens Zendesk messaging. The provider decides which action runs, and
 * the call is made from a coroutine on the IO dispatcher.
 */
package co.uk.dormefen.androidduo.blc.account.viewmodel

import android.content.Context
import android.content.Intent
import co.uk.dormefen.androidduo.main.account.ChatIntentProvider
import co.uk.dormefen.androidduo.services.getEmail
import co.uk.dormefen.androidduo.services.getFullName
import co.uk.dormefen.androidduo.utils.TokensUtils
import com.livechatinc.inappchat.ChatWindowActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import zendesk.android.Zendesk

/**
 * Never reassigned, so group 0 is always sent and checked.
 */
internal var LIVE_CHAT_GROUP_ID = 0
const val LIVE_CHAT_ONLINE_STATUS = "Online"

fun startLiveChat(
    context: Context
){
    // An anonymous KoinComponent lets this top-level function read from the Koin container.
    val liveChatIntentProvider: ChatIntentProvider = object: KoinComponent {}.get()
    // A new scope is made on every call and not kept, so nothing here can cancel the launched
    // work.
    CoroutineScope(Dispatchers.IO).launch  {
        liveChatIntentProvider.provide(
            {
                val intent = Intent(context, ChatWindowActivity::class.java)
                intent.putExtra("KEY_GROUP_ID", LIVE_CHAT_GROUP_ID)
                intent.putExtra("KEY_LICENCE_NUMBER", getLicenseNumber())
                intent.putExtra("KEY_VISITOR_NAME", getFullName())
                intent.putExtra("KEY_VISITOR_EMAIL", getEmail())
                context.startActivity(intent)
            },
            {
                Zendesk.instance.messaging.showMessaging(context)
            },
            true
        )
    }
}

private fun getLicenseNumber(): String {
    // The licence extra is read from TokensUtils under a fixed key.
    return TokensUtils.getHashedToken("LIVE_CHAT_LICENSE")
}
