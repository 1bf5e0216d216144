/*
 * Loads the HTML for a static content page and reports the result through callbacks supplied by
 * the caller. The public fetchStaticContent picks a client call by matching the page URL against
 * the privacy policy and terms constants. The private overload then enqueues that call and passes
 * the body's value to onSuccess. Any other URL fails at once, without making a request.
 */
package co.uk.dormefen.androidduo.main.staticcontent

import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.webiew.PRIVACY_POLICY_URL
import co.uk.dormefen.androidduo.webiew.StaticContentPage
import co.uk.dormefen.androidduo.webiew.TERMS_AND_CONDITIONS_URL
import co.uk.dormefen.networkv4.client.StaticContentClient
import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.staticcontent.HTMLData
import co.uk.dormefen.networkv4.utils.HTMLString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StaticContentViewModel : ViewModel(), KoinComponent {

    private val staticContentClient: StaticContentClient by inject()

    fun fetchStaticContent(
        page: StaticContentPage,
        onSuccess: (HTMLString) -> Unit,
        onFailure: () -> Unit
    ) {
        // Matching uses URL equality, so a page whose url equals neither constant goes straight to
        // onFailure.
        when (page.url) {
            PRIVACY_POLICY_URL -> fetchPrivacyPolicy(onSuccess, onFailure)
            TERMS_AND_CONDITIONS_URL -> fetchTerms(onSuccess, onFailure)
            else -> onFailure()
        }
    }

    private fun fetchStaticContent(
        endpoint: MyCall<HTMLData>,
        onSuccess: (HTMLString) -> Unit,
        onFailure: () -> Unit
    ) {
        endpoint.enqueue(
                MyCallBackImpl(
                onSuccess = {
                            val data = it.body()
                            if (data != null) {
                                onSuccess(data.value)
                            }
                },
                onError = {
                            onFailure()
                }
            )
        )
    }

    /**
     * The client is asked for the privacy policy call on every fetch, and the call is then passed
     * to the shared enqueue logic.
     */
    private fun fetchPrivacyPolicy(onSuccess: (HTMLString) -> Unit, onFailure: () -> Unit) = fetchStaticContent(staticContentClient.privacyPolicy(), onSuccess, onFailure)

    private fun fetchTerms(onSuccess: (HTMLString) -> Unit, onFailure: () -> Unit) = fetchStaticContent(staticContentClient.terms(), onSuccess, onFailure)

}
