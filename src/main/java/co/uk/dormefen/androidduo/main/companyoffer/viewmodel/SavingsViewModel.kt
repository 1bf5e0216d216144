/*
 * Loads the user's savings in two chained requests and deletes single savings. getSavings fetches
 * the listing up to the current date and time. onListingSuccess then asks for the info of every
 * listed company in one call and posts the matched pairs to data, or an empty list when either
 * body is missing. delete posts the removed container to deleted so observers can drop it.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.extensions.partial
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.androidduo.utils.getCurrentDateTime
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.client.SavingsClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.savings.SavingContainer
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsDeleteData
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsListing
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

/**
 * View model that lists and deletes savings.
 */
class SavingsViewModel : ViewModel(), KoinComponent {
    private val client: SavingsClient by inject()

    /**
     * Holds the latest paired list; an empty list stands both for a failed load and for having no
     * savings.
     */
    val data = MutableLiveData<List<SavingContainer>>()
    val deleted = MutableLiveData<SavingContainer>()

    fun getSavings() {
        client.listing(StringUtils.getStringRes("VARIANT_BRAND_ID").toInt(), to = getCurrentDateTime(), uid = userId).enqueue(MyCallBackImpl(this::onListingSuccess, this::onFailure))
    }

    private fun onListingSuccess(response: Response<SavingsListing>) {
        val listing = response.body()
        val listingValues = listing?.value

        if (listing == null || listingValues == null) {
            onFailure(response)
        } else {
            // Company ids are sent as one comma-separated string, e.g. savings for companies 4, 9
            // and 4 give "4,9,4"; duplicates are not removed.
            val ids = listingValues.joinToString(",") { it.companyId }
            client.info(ids, userId).enqueue(MyCallBackImpl({ response_ ->
                val info = response_.body()
                val infoValues = info?.value
                if (info == null || infoValues == null) {
                    onFailure(response_)
                } else {
                    val containers: MutableList<SavingContainer> = mutableListOf()
                    // Pair each listed saving with the info of its company; savings without info are skipped
                    for (saving in listingValues) {
                        // This is a linear search for each saving, so pairing costs the listing
                        // size times the info size.
                        val savingInfo = infoValues.find { it.companyId == saving.companyId }

                        if (savingInfo != null) {
                            containers.add(SavingContainer(saving, savingInfo))
                        }
                    }

                    data.postValue(containers)
                }
            }, this::onFailure))
        }
    }

    /**
     * It is generic so the listing and info failures can share it; either failure replaces the
     * list with an empty one rather than keeping old data.
     */
    private fun <T> onFailure(response: Response<T>) {
        data.postValue(emptyList())
    }

    fun delete(saving: SavingContainer) {
        // partial binds the saving, so the success callback posts back the same container that was
        // deleted. A failure is shown by the app's error handling and leaves the list as it is.
        client.delete(saving.savingData.syncId, userId).enqueue(MyCallBackImpl(partial(::onDeleteSuccess, saving)))
    }

    /**
     * The response body is not read; a successful response alone marks the deletion.
     */
    private fun onDeleteSuccess(saving: SavingContainer, response: Response<SavingsResponse<SavingsDeleteData>>) {
        deleted.postValue(saving)
    }
}
