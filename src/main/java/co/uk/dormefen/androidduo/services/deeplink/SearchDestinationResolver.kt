/*
 * Resolves a SearchDeeplinkDestinationHandler from Koin on every invoke, with the stored qualifier
 * and parameters. The lookup uses the component's scope when it has one, otherwise the root scope.
 */
package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class SearchDestinationResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SearchDeeplinkDestinationHandler {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SearchDeeplinkDestinationHandler {
        // Uses the component's own scope when it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Nothing is cached here; SearchDestinationHolder's lazy delegate keeps the first result.
        return scope.get(SearchDeeplinkDestinationHandler::class, qualifier, parameters)
    }
}
