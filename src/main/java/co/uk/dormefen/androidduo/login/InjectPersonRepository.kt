/*
 * Resolves a PersonRepository from Koin each time it is invoked. A KoinScopeComponent resolves
 * from its own scope and any other component from the root scope. The optional qualifier and
 * parameter producer are forwarded as given.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.androidduo.repository.PersonRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectPersonRepository(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Function0<PersonRepository> {
  override fun invoke(): PersonRepository {
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get<PersonRepository>(qualifier, parameters)
  }
}
