/*
 * Loads the company list from the network once and keeps it in memory for later calls.
 * getAllCompanies returns the held list when present. Otherwise it fetches through
 * withResultContext on the given dispatcher, clears the legacy repository on success and maps each
 * item to ListItemData. clearData drops the in-memory copy so the next call fetches again.
 */
package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.repository.CompaniesListRepository
import co.uk.dormefen.networkv4.client.CompanyListClient
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.withResultContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CompanyListSearchService : KoinComponent {
    private var companies : List<ListItemData>? = null

    private val companyListClient : CompanyListClient by inject()

    private val companyListRepo : CompaniesListRepository by inject()

    /**
     * Runs the client call on the given dispatcher, IO by default, with withResultContext wrapping
     * the outcome in a Result.
     */
    private suspend fun fetchCompanies(dispatcher: CoroutineDispatcher = Dispatchers.IO) = withResultContext(dispatcher,
        block = {
            companyListClient.getAllCompanies(getService())
        },
        map = {
            null
        }
    )

    private fun clearCompanies() {
        companyListRepo.clearLegacyCompaniesRepo()
    }

    fun clearData() {
        companies = null
    }

    suspend fun getAllCompanies(dispatcher: CoroutineDispatcher = Dispatchers.IO) : List<ListItemData>? {
        // A successful but empty list is non-null, so it is kept and not fetched again until
        // clearData is called.
        if (companies != null) {
            return companies
        }

        val res = fetchCompanies(dispatcher)

        if (res is Result.Success) {
            // The legacy repository is cleared only after a successful fetch, so a failed call
            // leaves it untouched.
            clearCompanies()
            companies = res.value.value.map {
                it.toListItemData()
            }
        } else {
            // On failure the cache stays null. This call returns an empty list, and the next call
            // tries the fetch again.
            companies = null
        }

        return companies ?: emptyList()
    }
}
