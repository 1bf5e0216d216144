package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.globaldatas.listitem.CompanyDataRepo

/**
 * Reads every stored favourite (bookmarked) company.
 */
interface IFavouriteReadAllRepo {
    suspend fun getAll(): List<CompanyDataRepo>
}
