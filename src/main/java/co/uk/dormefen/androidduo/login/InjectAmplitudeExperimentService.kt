/*
 * Resolves an AmplitudeExperimentService from Koin each time it is invoked. A KoinScopeComponent
 * resolves from its own scope, and any other component resolves from the root scope. The optional
 * qualifier and parameter producer are passed through unchanged.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.androidduo.services.amplitude.AmplitudeExperimentService
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectAmplitudeExperimentService(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Function0<AmplitudeExperimentService> {
  override fun invoke(): AmplitudeExperimentService {
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get<AmplitudeExperimentService>(qualifier, parameters)
  }
}
