/*
 * Looks up a CompanyListClient from Koin each time it is invoked, so it can act as a lazy factory.
 * The qualifier and the optional parameter factory pass straight through to the lookup.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.client.CompanyListClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ResultsViewModelCompanyListClientProvider(
    private val thisInject: KoinComponent,
private val qualifier: Qualifier?,
private val parameters: (() -> ParametersHolder)?
) : () -> CompanyListClient {

    override fun invoke(): CompanyListClient {

        // A scoped component resolves from its own scope, and anything else from the root.
        return if (thisInject is KoinScopeComponent) {
            thisInject.scope.get(CompanyListClient::class, qualifier, parameters)
        } else {
            thisInject.getKoin().scopeRegistry.rootScope.get(CompanyListClient::class, qualifier, parameters)
        }
    }
}
