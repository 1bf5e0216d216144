package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.globaldatas.company.companyinfo.CompanyInfo
import retrofit2.Response

/**
 * Helper class to handle company info fetch success callbacks.
 */
private class CompanyInfoFetchSuccessCallback(
    private val viewModel: CompanyOfferViewModel
) : (Response<CompanyInfo?>) -> Unit {
    /**
     * Forwards the response without checking it, so a null CompanyInfo body reaches
     * onCompanyInfoFetchSuccess unchanged.
     */
    override fun invoke(response: Response<CompanyInfo?>) {
        viewModel.onCompanyInfoFetchSuccess(response)
    }
}
