/*
 * Resolves an AppDataRepository from Koin each time it is invoked. A KoinScopeComponent uses its
 * own scope and any other component uses the root scope. The optional qualifier and parameters are
 * forwarded to the lookup.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.androidduo.repository.AppDataRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectAppDataRepository(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Function0<AppDataRepository> {
  override fun invoke(): AppDataRepository {
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get<AppDataRepository>(qualifier, parameters)
  }
}
