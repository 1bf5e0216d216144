/*
 * Resolves an IAmplitudeExpFetchService from Koin when invoked, picking the scope from the
 * component it was built with and passing on the stored qualifier and parameters.
 */
package co.uk.dormefen.androidduo.main

import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpFetchService
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityAmplitudeExpFetchServiceLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<IAmplitudeExpFetchService?> {
    override operator fun invoke(): IAmplitudeExpFetchService? {
        // A component that carries its own scope is served from that scope, while a plain
        // KoinComponent falls back to the root scope of its Koin instance.
        val koin = if (this.component is KoinScopeComponent) (this.component as KoinScopeComponent).scope else component.getKoin().scopeRegistry.rootScope
        return koin.get<IAmplitudeExpFetchService>(qualifier, parameters)
    }
}
