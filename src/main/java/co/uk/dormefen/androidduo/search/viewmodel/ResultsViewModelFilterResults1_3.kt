/*
 * Stateless singleton mapper that turns each OfferSearchData into ListItemData through
 * toListItemData, so it can be used wherever a function between these types is expected.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import co.uk.dormefen.networkv4.globaldatas.offersearch.OfferSearchData

internal object ResultsViewModelFilterResults1_3 : Function1<OfferSearchData, ListItemData> {
    override fun invoke(offerSearchData: OfferSearchData) =
        offerSearchData.toListItemData()
}
