/*
 * Resolves an AuthStatusService from Koin each time it is invoked. The scope is the component's
 * own scope when it is a KoinScopeComponent and the root scope otherwise. The qualifier and
 * parameters are forwarded as given.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.androidduo.login.service.AuthStatusService
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectAuthStatusService(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Function0<AuthStatusService> {
  override fun invoke(): AuthStatusService {
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get<AuthStatusService>(qualifier, parameters)
  }
}
