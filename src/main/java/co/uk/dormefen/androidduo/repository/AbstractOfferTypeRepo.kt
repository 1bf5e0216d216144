/*
 * Reads, converts and clears stored offer types through a Koin-injected DAO. Each stored OfferType
 * is turned into the ResTypes shape that the type repository interfaces return.
 */
package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.dao.OfferTypesDAO
import co.uk.dormefen.androidduo.entities.OfferType
import co.uk.dormefen.androidduo.entities.toResType
import co.uk.dormefen.androidduo.globaldatas.login.ResTypes
import co.uk.dormefen.networkv4.utils.Id
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AbstractOfferTypeRepo : ITypeReadAllRepo,
                                       ITypeWriteAllRepo,
                                       ITypeDeleteRepo,
                                       ITypeFilterableRepo,
                                       KoinComponent {

    /**
     * Resolved lazily through Koin when first used.
     */
    private val offerTypesDAO: OfferTypesDAO by inject()

    private fun getTypes(): List<OfferType> {
        return offerTypesDAO.getListOfferTypes()
    }

    override suspend fun delete() {
        offerTypesDAO.delete()
    }

    override suspend fun getAll(): List<ResTypes> {
        val types: List<OfferType> = getTypes()
        // An empty table gives an empty list. Otherwise each row maps one to one, passing color,
        // hide, id, name and vCard in that constructor order.
        return if (types.isEmpty()) {
            emptyList()
        } else {
            types.map {
                ResTypes(
                    it.color,
                    it.hide,
                    it.id,
                    it.name,
                    it.vCard
                )
            }
        }
    }

    override suspend fun get(filter: Id): ResTypes? {
        // Null when the DAO finds no type for the id; otherwise the entity's own toResType
        // conversion is used.
        return offerTypesDAO.getType(filter)?.toResType()
    }
}
