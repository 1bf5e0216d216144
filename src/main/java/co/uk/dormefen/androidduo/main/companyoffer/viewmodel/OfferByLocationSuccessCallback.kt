/*
 * Wraps onOfferByLocationSuccess as a function value for callers that take a
 * Response<OfferMapSearch?> callback.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearch
import retrofit2.Response

/**
 * Helper class to handle offer-by-location success callbacks.
 */
private class OfferByLocationSuccessCallback(
    private val viewModel: CompanyOfferViewModel
) : (Response<OfferMapSearch?>) -> Unit {
    /**
     * Forwards the response unchanged to the view model.
     */
    override fun invoke(response: Response<OfferMapSearch?>) {
        viewModel.onOfferByLocationSuccess(response)
    }
}
