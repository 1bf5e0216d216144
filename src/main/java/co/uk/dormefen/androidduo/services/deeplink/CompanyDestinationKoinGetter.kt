package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/*
 * Class: CompanyDestinationKoinGetter
 *
 * Responsibilities:
 *   Requests an instance to be created, or already existing,for a destination
 *   identified by CompanyDeeplinkDestinationHandler::class
 *
 * Collaborators:
 *   CompanyDestinationKoin:
 *      - component: The component object that is used to expose dependencies
 *      - qualifier: a qualifier to an instance of the type
 *      - parameters: parameters for this type
 */
class CompanyDestinationKoinGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CompanyDeeplinkDestinationHandler?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CompanyDeeplinkDestinationHandler? {
        // Scoped components resolve from their own scope. All others use the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Resolves CompanyDeeplinkDestinationHandler with the stored qualifier and parameters,
        // unchanged.
        return scope.get(
            CompanyDeeplinkDestinationHandler::class,
            qualifier,
            parameters
        )
    }
}
