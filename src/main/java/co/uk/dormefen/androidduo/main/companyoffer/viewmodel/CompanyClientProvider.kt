/*
 * Turns a CompanyClient lookup into a callable that applies its stored component, qualifier and
 * parameter factory each time it runs.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.client.CompanyClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Internal Koin wrapper class for CompanyClient.
 */
private class CompanyClientProvider(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) :
    () -> CompanyClient {
    /**
     * Scoped components resolve within their own scope and anything else uses Koin's root scope; a
     * missing definition makes this call throw.
     */
    override fun invoke(): CompanyClient {
        return if (component is KoinScopeComponent) component.scope.get<CompanyClient>(qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<CompanyClient>(qualifier, parameters)
    }
}
