/*
 * Lets the view model's hide-success handler be passed wherever a Response<CompanyHide?> callback
 * is expected.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.globaldatas.company.companyhide.CompanyHide
import retrofit2.Response

/**
 * Helper class to handle company hide success callbacks.
 */
private class CompanyHideSuccessCallback(
    private val viewModel: CompanyOfferViewModel
) : (Response<CompanyHide?>) -> Unit {
    /**
     * No checks here; onHideSuccess receives the raw response.
     */
    override fun invoke(response: Response<CompanyHide?>) {
        viewModel.onHideSuccess(response)
    }
}
