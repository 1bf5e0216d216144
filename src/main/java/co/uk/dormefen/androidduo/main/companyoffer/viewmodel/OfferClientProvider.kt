/*
 * Provides OfferClient through a callable, so the Koin lookup runs only when it is invoked, using
 * the stored qualifier and parameters.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.client.OfferClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Internal Koin wrapper class for OfferClient.
 */
private class OfferClientProvider(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) :
    () -> OfferClient {
    /**
     * Uses the component's own scope for KoinScopeComponent instances and the root scope
     * otherwise, repeating the lookup on every call.
     */
    override fun invoke(): OfferClient {
        return if (component is KoinScopeComponent) component.scope.get<OfferClient>(qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<OfferClient>(qualifier, parameters)
    }
}
