/*
 * Adapts the view model to a one-argument function by passing each OfferSearch response straight
 * to onSearchPaginationSuccess and returning Unit.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.offersearch.OfferSearch
import retrofit2.Response

internal class ResultsViewModelFetchMoreResults1(
    private val viewModel: ResultsViewModel
) : Function1<Response<OfferSearch>, Unit> {
    override fun invoke(response: Response<OfferSearch>) =
        viewModel.onSearchPaginationSuccess(response)
}
