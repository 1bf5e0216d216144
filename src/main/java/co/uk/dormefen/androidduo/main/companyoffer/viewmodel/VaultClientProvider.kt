/*
 * Defers getting VaultClient from Koin until the function is called, with the qualifier and
 * parameter factory fixed at construction.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.client.VaultClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Internal Koin wrapper class for VaultClient.
 */
private class VaultClientProvider(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) :
    () -> VaultClient {
    /**
     * Resolution runs on every call against the component's scope, or against the root scope when
     * the component has none.
     */
    override fun invoke(): VaultClient {
        return if (component is KoinScopeComponent) component.scope.get<VaultClient>(qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<VaultClient>(qualifier, parameters)
    }
}
