/*
 * Exposes CardDataService resolution as a callable that holds only what the Koin lookup needs,
 * keeping the actual fetch lazy.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.androidduo.main.account.service.CardDataService

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Internal Koin wrapper class for CardDataService.
 */
private class CardDataServiceProvider(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) :
    () -> CardDataService {
    /**
     * When a parameters lambda is given, it is passed to the definition on each call; components
     * without their own scope fall back to the root scope.
     */
    override fun invoke(): CardDataService {
        return if (component is KoinScopeComponent) component.scope.get<CardDataService>(qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<CardDataService>(qualifier, parameters)
    }
}
