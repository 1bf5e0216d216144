package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.globaldatas.listitem.CompanyDataRepo

/**
 * Stores the favourite (bookmarked) companies.
 */
interface IFavouriteWriteAllRepo {
    suspend fun set(companies: List<CompanyDataRepo>)
}
