/*
 * Wraps onSearchPaginationSuccess as a Function1 so that a caller holding only a function can hand
 * it each OfferSearch response.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.offersearch.OfferSearch
import retrofit2.Response

internal class ResultsViewModelFetchMoreResults2(
    private val viewModel: ResultsViewModel
) : Function1<Response<OfferSearch>, Unit> {
    override fun invoke(response: Response<OfferSearch>) =
        viewModel.onSearchPaginationSuccess(response)
}
