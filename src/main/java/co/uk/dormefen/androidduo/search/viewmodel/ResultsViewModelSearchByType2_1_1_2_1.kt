/*
 * Forwards each OfferSearch response unchanged to the view model's onSearchByTypeSuccess, which
 * lets that method be passed around as a plain Function1.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.offersearch.OfferSearch
import retrofit2.Response

internal class ResultsViewModelSearchByType2_1_1_2_1(
    private val viewModel: ResultsViewModel
) : Function1<Response<OfferSearch>, Unit> {
    override fun invoke(response: Response<OfferSearch>) =
        viewModel.onSearchByTypeSuccess(response)
}
