/*
 * Packages a SharedDataService lookup as a no-argument function that keeps the component,
 * qualifier and parameter factory until it is invoked.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.androidduo.services.SharedDataService

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Internal Koin wrapper class for SharedDataService.
 */
private class SharedDataServiceProvider(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) :
    () -> SharedDataService {
    /**
     * Nothing is cached here: each invocation asks Koin again, and whether the same instance comes
     * back depends on how it is defined.
     */
    override fun invoke(): SharedDataService {
        return if (component is KoinScopeComponent) component.scope.get<SharedDataService>(qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<SharedDataService>(qualifier, parameters)
    }
}
