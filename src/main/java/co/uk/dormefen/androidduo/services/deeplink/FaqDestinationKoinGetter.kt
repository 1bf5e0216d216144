package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/*
 * Class: FaqDestinationKoinGetter
 *
 * Responsibilities:
 *   Requests an instance to be created, or already existing,for a destination
 *   identified by FaqDeeplinkDestinationHandler::class
 *
 * Collaborators:
 *   FaqDestinationKoin:
 *      - component: The component object that is used to expose dependencies
 *      - qualifier: a qualifier to an instance of the type
 *      - parameters: parameters for this type
 */
class FaqDestinationKoinGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FaqDeeplinkDestinationHandler?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): FaqDeeplinkDestinationHandler? {
        // Own scope for a KoinScopeComponent, otherwise the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameters are forwarded as given. Null means the unqualified definition
        // without parameters.
        return scope.get(
            FaqDeeplinkDestinationHandler::class,
            qualifier,
            parameters
        )
    }
}
