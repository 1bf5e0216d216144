package co.uk.dormefen.androidduo.zendesk

import android.content.Context
import android.util.Log

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.services.IObfuscatedKeyIdentifier
import co.uk.dormefen.androidduo.services.IObfuscatedKeyService

import zendesk.android.Zendesk
import zendesk.core.AnonymousIdentity
import zendesk.logger.Logger
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.support.Support

@Suppress("unused")
class ZendeskService(
    private val applicationContext: Context,
    private val obfuscatedKeyService: IObfuscatedKeyService,
) {

    fun init() {
        initMessaging()

        initFAQHelpCenter()
    }

    private fun initMessaging() {
        // Turns on Zendesk SDK logging.
        Logger.setLoggable(true)
        // Success is logged, and a failed start is logged as an error with its cause.
        Zendesk.initialize(
            applicationContext,
            obfuscatedKeyService.getKey(ZendeskKeys.ChatAccountKey),
            { Log.d("Zendesk Messaging", "has been successfully initialized") },
            { Log.e("Zendesk Messaging", "initialization failed", it) },
            DefaultMessagingFactory(),
        )
    }

    private fun initFAQHelpCenter() {
        // Written out in full because the imported Zendesk name refers to the messaging SDK.
        val zendesk = zendesk.core.Zendesk.INSTANCE
        zendesk.init(
            applicationContext,
            applicationContext.getString(R.string.ZENDESK_URL),
            obfuscatedKeyService.getKey(ZendeskKeys.ApplicationId),
            obfuscatedKeyService.getKey(ZendeskKeys.OAuthClientId),
        )
        // The help center runs with an anonymous identity, so no user details are sent; the
        // identity is set before Support is initialised.
        zendesk.setIdentity(AnonymousIdentity())
        Support.INSTANCE.init(zendesk)
    }

    private enum class ZendeskKeys(override val identifier: String) : IObfuscatedKeyIdentifier {
        ApplicationId("application_id_key"),
        OAuthClientId("oauth_client_id_key"),
        ChatAccountKey("chat_account_key"),
    }
}
