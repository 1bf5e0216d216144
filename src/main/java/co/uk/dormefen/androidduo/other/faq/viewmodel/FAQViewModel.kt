/*
 * Fetches FAQ categories through an injected HelpClient and publishes them through faqsLiveData.
 * getFAQs queues an asynchronous call. On failure, it passes the response body's message, which
 * may be null, to the caller's onError.
 */
package co.uk.dormefen.androidduo.other.faq.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.networkv4.client.HelpClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.faq.FAQ
import co.uk.dormefen.networkv4.globaldatas.faq.FAQData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FAQViewModel : ViewModel(), KoinComponent {

    private val helpClient: HelpClient by inject()

    val faqsLiveData = MutableLiveData<List<FAQData>>()

    fun getFAQs(
        onError: (String?) -> Unit
    ) {
        helpClient.getFAQ().enqueue(
            MyCallBackImpl<FAQ>(
            {
                // postValue hands the value to the main thread, so it works from whichever thread
                // runs this callback.
                faqsLiveData.postValue(it.body()?.value)
            },
            {
                onError(it.body()?.message)
            }
        ))
    }
}
