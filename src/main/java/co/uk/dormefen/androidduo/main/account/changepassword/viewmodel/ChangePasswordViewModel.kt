/*
 * Changes the user's password by Base64-encoding the new and previous passwords and sending them
 * through the injected user client. The request runs asynchronously and reports back through the
 * caller's callbacks. Also exposes a live flag for the close menu, which starts as true.
 */
package co.uk.dormefen.androidduo.main.account.changepassword.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.client.UserClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.user.service.UserServiceType
import co.uk.dormefen.networkv4.services.IBase64

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChangePasswordViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin on first access.
     */
    private val userClient: UserClient by inject()
    private val base64Utils: IBase64 by inject()
    val closeMenuShouldBeDisplayed = MutableLiveData(true)

    fun updatePassword(password: String, previousPassword: String, onSuccess: () -> Unit, onError: (String?) -> Unit) {
        // Logged before the request is sent, so the event is recorded even when the change fails.
        logEvent(AnalyticsEvent.ProfilePasswordChanged)

        val encodedPassword = base64Utils.toBase64String(password)
        val encodedPreviousPassword = base64Utils.toBase64String(previousPassword)
        // The call returns at once, and the callbacks run later, once the response arrives.
        userClient.updatePassword(encodedPassword, encodedPreviousPassword).enqueue(
            MyCallBackImpl({ onSuccess() }, { error ->
                // The error message is read from the response body, if any
                onError(error.body()?.message)
            })
        )
    }
}
