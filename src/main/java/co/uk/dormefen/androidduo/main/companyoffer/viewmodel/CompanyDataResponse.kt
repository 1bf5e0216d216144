package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Company
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.toResult
import retrofit2.Response

/**
 * Handles the response from the company data API call.
 *
 * @param result The result of the API call.
 */
private suspend fun CompanyOfferViewModel.handleCompanyDataResponse(result: Response<Company?>) {
    // Only the kind of Result is checked here. onCompanyFetchSuccess still receives the raw
    // Response, and every non-Success variant goes to onCompanyFetchError.
    when (result.body().toResult()) {
        is Result.Success -> onCompanyFetchSuccess(result)
        else -> onCompanyFetchError()
    }
}
