/*
 * Produces company matches for a search term. It loads every company from the injected list
 * service and keeps those whose name passes the predicate service's name check against the term.
 * It then converts them and emits one result with no locations.
 */
package co.uk.dormefen.androidduo.search.async.contributors

import co.uk.dormefen.androidduo.main.listitems.model.toCompanySearch
import co.uk.dormefen.androidduo.search.services.SearchPredicateService
import co.uk.dormefen.androidduo.search.viewmodel.MapSearchResult
import co.uk.dormefen.androidduo.services.CompanyListSearchService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CompanySearchContributor(override val term: String) : IMapSearchContributor, KoinComponent {
    private val searchPredicateService: SearchPredicateService by inject()
    private val companiesListService: CompanyListSearchService by inject()

    override suspend fun contribute(dispatcher: CoroutineDispatcher): Flow<MapSearchResult> {
        return channelFlow {
            launch(dispatcher) {
                // A null company list is treated as empty, so the flow still reaches the send with
                // no companies.
                val companiesUnfiltered = companiesListService.getAllCompanies().orEmpty()

                val companies = companiesUnfiltered.filter {
                    searchPredicateService.searchName(it.name, term)
                }.map { it.toCompanySearch() }

                // One result is sent, with an empty company list when no name matches.
                send(MapSearchResult(companies = companies, locations = emptyList()))
            }
        }
    }
}
