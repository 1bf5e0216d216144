/*
 * Gives any view model that supplies a helpClient a default way to send the help and feedback
 * form. The request is enqueued asynchronously, and the message from the response body goes back
 * through one of two callbacks.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.networkv4.client.HelpClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.GenericResponse
import retrofit2.Response

interface HelpAwareViewModel {

    val helpClient: HelpClient

    fun sendHelpAndFeedbackForm(
        email: String,
        message: String,
        onSuccess: (message: String?) -> Unit,
        onError: (error: String?) -> Unit
    ) {
        // Both callbacks get null when the response has no body or the body carries no message.
        helpClient
            .requestHelp(email, message)
            .enqueue(MyCallBackImpl<GenericResponse>(
                onSuccess = { response: Response<GenericResponse> ->
                    onSuccess.invoke(response.body()?.message)
                },
                onError = { response: Response<GenericResponse> ->
                    onError.invoke(response.body()?.message)
                }
            ))
    }
}
