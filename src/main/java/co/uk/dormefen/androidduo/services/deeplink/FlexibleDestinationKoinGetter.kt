/*
 * Resolves a FlexibleDeeplinkDestinationHandler from Koin each time it is invoked, shaped as a
 * no-argument function so it can serve as a lazy initializer.
 */
package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class FlexibleDestinationKoinGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FlexibleDeeplinkDestinationHandler?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): FlexibleDeeplinkDestinationHandler? {
        // A scoped component resolves from its own scope; any other component falls back to Koin's
        // root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameters pass through as given, so nulls request the unqualified
        // definition with no parameters.
        return scope.get(
            FlexibleDeeplinkDestinationHandler::class,
            qualifier,
            parameters
        )
    }
}
