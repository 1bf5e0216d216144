package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/*
 * Class: CategoryPageDestinationKoinGetter
 *
 * Responsibilities:
 *   Requests an instance to be created, or already existing,for a destination
 *   identified by SearchDeeplinkDestinationHandler::class
 *
 * Collaborators:
 *   CategoryPageDestinationKoin:
 *      - component: The component object that is used to expose dependencies
 *      - qualifier: a qualifier to an instance of the type
 *      - parameters: parameters for this type
 */
class CategoryPageDestinationKoinGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SearchDeeplinkDestinationHandler?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SearchDeeplinkDestinationHandler? {
        // A KoinScopeComponent resolves from its own scope so its scoped definitions are visible.
        // Any other component falls back to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Looks up by SearchDeeplinkDestinationHandler's class. Qualifier and parameters pass
        // through unchanged, so null selects the unqualified definition with no parameters.
        return scope.get(
            SearchDeeplinkDestinationHandler::class,
            qualifier,
            parameters
        )
    }
}
