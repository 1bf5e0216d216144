/*
 * Turns the JSON deeplink payload of a push message into a Uri for AbstractNotificationService,
 * using Gson and ConstructDeeplinkUrl.
 */
package co.uk.dormefen.androidduo.notification.service

import android.net.Uri

import co.uk.dormefen.androidduo.notification.data.NotificationDeeplinkPayload
import co.uk.dormefen.androidduo.utils.ConstructDeeplinkUrl

import com.google.gson.Gson

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationDeeplinkAssembleService : KoinComponent {

    private val gson: Gson by inject()

    /**
     * Null input or a null Gson result gives null; otherwise the parsed
     * NotificationDeeplinkPayload is passed to ConstructDeeplinkUrl.constructUrl.
     */
    fun constructDeeplinkUriFromPayload(deeplinkPayload: String?): Uri? {
        return deeplinkPayload?.let {
            gson.fromJson(it, NotificationDeeplinkPayload::class.java)?.let { payload ->
                ConstructDeeplinkUrl.constructUrl(payload)
            }
        }
    }
}
