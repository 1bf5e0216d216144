package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.dao.FavouritesDAO
import co.uk.dormefen.androidduo.globaldatas.listitem.CompanyDataRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The favourite (bookmarked) companies kept in the favouritesDetails table. set replaces the whole
 * list; the DAO calls block, so they run on the IO dispatcher.
 */
class FavouriteRepo : IFavouriteReadAllRepo, IFavouriteWriteAllRepo, KoinComponent {

    private val favouritesDAO: FavouritesDAO by inject()

    override suspend fun getAll(): List<CompanyDataRepo> = withContext(Dispatchers.IO) {
        favouritesDAO.getFavouritesData().map {
            CompanyDataRepo(it.cid, it.companyName, it.logos, it.s3logos)
        }
    }

    override suspend fun set(companies: List<CompanyDataRepo>) {
        withContext(Dispatchers.IO) {
            favouritesDAO.delete()
            companies.forEach { favouritesDAO.insert(it.toFavouriteCompany()) }
        }
    }
}
