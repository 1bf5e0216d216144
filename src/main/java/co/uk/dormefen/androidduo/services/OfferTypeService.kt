/*
 * Groups offers under their types by matching each offer's typeId to a type's id.
 */
package co.uk.dormefen.androidduo.services

import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.utils.Id

class OfferTypeService {

    /**
     * The typeId must be present in types. The first match is returned, and no match makes the [0]
     * access throw.
     */
    fun getTypeById(typeId: Id, types: List<Type>): Type {
        return types.filter { it.id == typeId }[0]
    }

    /**
     * Types with no offers are left out, and offers matching no type appear nowhere. For example,
     * types A and B with offers only of A give a one-entry map.
     */
    fun mapOffersToType(offers: List<Offer>, types: List<Type>): Map<Type, List<Offer>> {
        val mapped: HashMap<Type, List<Offer>> = hashMapOf()
        types.forEach { type ->
            val filteredOffers = filterOffersByType(offers, type.id)
            if (filteredOffers.isNotEmpty()) {
                mapped[type] = filteredOffers
            }
        }
        return mapped
    }

    private fun filterOffersByType(offers: List<Offer>, typeId: Id): List<Offer> {
        return offers.filter { it.typeId == typeId }
    }
}
