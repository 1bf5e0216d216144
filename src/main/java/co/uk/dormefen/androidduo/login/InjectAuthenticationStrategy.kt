/*
 * Resolves an AuthenticationStrategy from Koin each time it is invoked. The scope is the
 * component's own scope when it implements KoinScopeComponent and the Koin root scope otherwise.
 * The qualifier and parameters are forwarded unchanged to the lookup.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectAuthenticationStrategy(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Function0<AuthenticationStrategy> {
  override fun invoke(): AuthenticationStrategy {
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get<AuthenticationStrategy>(qualifier, parameters)
  }
}
