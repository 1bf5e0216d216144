/*
 * Resolves an AuthType from Koin each time it is invoked. A KoinScopeComponent uses its own scope
 * and any other component uses the root scope. The optional qualifier and parameter producer are
 * passed straight through.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.androidduo.authentication.AuthType
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectAuthType(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Function0<AuthType> {
  override fun invoke(): AuthType {
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get<AuthType>(qualifier, parameters)
  }
}
