/*
 * Loads the promos home page through the injected PromosClient, picks the flexible item whose id
 * matches, and posts it to flexibleLiveData; a failed request or the lack of a match calls onError
 * instead.
 */
package co.uk.dormefen.androidduo.main.flexible.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.networkv4.client.PromosClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleData
import co.uk.dormefen.networkv4.globaldatas.homepage.HomePage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FlexibleViewModel: ViewModel(), KoinComponent {

    val flexibleLiveData = MutableLiveData<FlexibleData>()
    private val promosClient: PromosClient by inject()

    fun getGroupName(): String {
        // Returns an empty string before any data is posted or when the footer is null.
        return flexibleLiveData.value?.footer?.asString ?: ""
    }

    fun getFlexibleData(id: String, onError: () -> Unit) {
        promosClient.getPromos().enqueue(MyCallBackImpl<HomePage>({
            val data = it.body()
                ?.value
                ?.flexible
                ?.items
                ?.firstOrNull { item -> item.id.asString == id }
            // A null here means the body, one of its nested fields or the matching item was absent.
            if (data != null) {
                // postValue lets the callback thread update the value; observers receive it on the
                // main thread.
                flexibleLiveData.postValue(data)
            } else {
                onError()
            }
        }, {
            onError()
        }))
    }

}
