/*
 * Adapts the view model's hide-error handler into a function value for callers that expect a
 * response callback.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.globaldatas.company.companyhide.CompanyHide
import retrofit2.Response

/**
 * Helper class to handle company hide error callbacks.
 */
private class CompanyHideErrorCallback(
    private val viewModel: CompanyOfferViewModel
) : (Response<CompanyHide?>) -> Unit {
    /**
     * The response is forwarded as it is, so any inspection of it happens in onHideError.
     */
    override fun invoke(response: Response<CompanyHide?>) {
        viewModel.onHideError(response)
    }
}
