package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/*
 * Class: ChatDestinationKoinGetter
 *
 * Responsibilities:
 *   Requests an instance to be created, or already existing,for a destination
 *   identified by ChatDeeplinkDestinationHandler::class
 *
 * Collaborators:
 *   ChatDestinationKoin:
 *      - component: The component object that is used to expose dependencies
 *      - qualifier: a qualifier to an instance of the type
 *      - parameters: parameters for this type
 */
class ChatDestinationKoinGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChatDeeplinkDestinationHandler?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ChatDeeplinkDestinationHandler? {
        // Own scope for a KoinScopeComponent, otherwise the root scope of this component's Koin
        // instance.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameters are forwarded as given. Null means the unqualified definition
        // with no parameters.
        return scope.get(
            ChatDeeplinkDestinationHandler::class,
            qualifier,
            parameters
        )
    }
}
