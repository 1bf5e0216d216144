/*
 * Wraps onHiddenCompaniesFailure as a function over a CompanyList response, so that a caller
 * expecting only a Function1 can report the response to the view model.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.listitem.CompanyList
import retrofit2.Response

internal class ResultsViewModelFilterCompanyNames2(
    private val viewModel: ResultsViewModel
) : Function1<Response<CompanyList>, Unit> {
    override fun invoke(response: Response<CompanyList>) =
        viewModel.onHiddenCompaniesFailure(
            response
        )
}
