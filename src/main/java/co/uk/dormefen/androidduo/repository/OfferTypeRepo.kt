/*
 * Saves offer types by converting each ResTypes to a Type, then to an OfferType that is inserted
 * through OfferTypesDAO.
 */
package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.dao.OfferTypesDAO
import co.uk.dormefen.androidduo.globaldatas.login.ResTypes
import co.uk.dormefen.androidduo.globaldatas.login.toOfferType
import co.uk.dormefen.networkv4.globaldatas.login.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

class OfferTypeRepo : AbstractOfferTypeRepo() {
    private val offerTypesDAO: OfferTypesDAO by inject()
    override suspend fun set(typeList: List<ResTypes>) {
        // Switches to the IO dispatcher and makes one DAO insert per item, in input order.
        return withContext(Dispatchers.IO) {
            typeList.toListType().forEach {
                offerTypesDAO.insert(it.toOfferType())
            }
        }
    }
    private fun List<ResTypes>.toListType(): List<Type> = this.map { it.toType() }
}
