/*
 * Resolves an IAmplitudeExpFetchService from Koin when invoked, so it can be passed wherever a
 * no-argument factory function is expected.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpFetchService
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provider for IAmplitudeExpFetchService
 */
class AmplitudeExpFetchServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> IAmplitudeExpFetchService {
    /**
     * Each call does a fresh lookup: it uses the component's own scope if it is a
     * KoinScopeComponent, otherwise the root scope, applying the stored qualifier and parameters.
     */
    override fun invoke(): IAmplitudeExpFetchService =
        ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(IAmplitudeExpFetchService::class, qualifier, parameters)
}
