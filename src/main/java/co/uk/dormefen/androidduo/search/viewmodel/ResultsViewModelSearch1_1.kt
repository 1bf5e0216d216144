/*
 * Forwards each OfferSearch response unchanged to the view model's onOfferSearchSuccess, which
 * lets that method be passed around as a Function1.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.offersearch.OfferSearch
import retrofit2.Response

internal class ResultsViewModelSearch1_1(
    private val viewModel: ResultsViewModel
) : Function1<Response<OfferSearch>, Unit> {
    override fun invoke(response: Response<OfferSearch>) =
        viewModel.onOfferSearchSuccess(response)
}
