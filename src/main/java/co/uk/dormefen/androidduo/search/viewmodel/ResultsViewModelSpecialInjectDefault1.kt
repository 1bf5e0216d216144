/*
 * Resolves a SearchClient from Koin only when invoked, using the qualifier and optional parameter
 * supplier captured at construction; the lookup runs again on every invoke, so any caching depends
 * on the Koin definition.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.client.SearchClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ResultsViewModelSpecialInjectDefault1(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SearchClient> {
    override fun invoke(): SearchClient {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // A null qualifier or a null parameter supplier is passed through to the lookup unchanged.
        return scope.get(SearchClient::class, qualifier, parameters)
    }
}
