/*
 * Resolves an AuthenticationStrategy from Koin on each invoke, passing on the stored qualifier and
 * parameters. The lookup uses the component's own scope when it is a KoinScopeComponent, otherwise
 * the root scope. Because the class is a () -> AuthenticationStrategy, it can serve as a lazy
 * initializer.
 */
package co.uk.dormefen.androidduo.services.deeplink

import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class AuthenticationStrategyResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AuthenticationStrategy {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AuthenticationStrategy {
        // Uses the component's own scope when it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AuthenticationStrategy::class, qualifier, parameters)
    }
}
