/*
 * Defers the Koin lookup of IAmplitudeExpVariantService behind a no-argument function; the
 * constructor only stores the component, qualifier and parameter factory used later.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Internal Koin wrapper class for IAmplitudeExpVariantService.
 */
private class AmplitudeExpVariantServiceProvider(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) :
    () -> IAmplitudeExpVariantService {
    /**
     * Each call resolves again, from the component's own scope if it is a KoinScopeComponent,
     * otherwise from the global root scope.
     */
    override fun invoke(): IAmplitudeExpVariantService {
        return if (component is KoinScopeComponent) component.scope.get<IAmplitudeExpVariantService>(qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<IAmplitudeExpVariantService>(qualifier, parameters)
    }
}
