/*
 * Submits an email and message through a Koin-injected HelpClient and passes the reply's message
 * to the caller's callbacks; the call is enqueued, so results arrive later through those
 * callbacks, not as a return value.
 */
package co.uk.dormefen.androidduo.login.viewmodel

import co.uk.dormefen.networkv4.client.HelpClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.GenericResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HelpAndFeedbackService : KoinComponent {

    private val helpClient: HelpClient by inject()

    fun sendHelpAndFeedbackForm(
        email: String,
        message: String,
        onSuccess: (String?) -> Unit,
        onError: (String?) -> Unit
    ) {

        helpClient.requestHelp(email, message).enqueue(
            MyCallBackImpl(
                {
                    val response = it.body()
                    // A missing body yields null rather than throwing, so onSuccess must accept
                    // null.
                    onSuccess(response?.message)
                },
                {
                    val response = it.body()
                    onError(response?.message)
                }
            )
        )
    }
}
