/*
 * Fetches an ITokenService from Koin when invoked, passing through the stored qualifier and
 * parameters.
 */
package co.uk.dormefen.androidduo.main

import co.uk.dormefen.networkv4.services.ITokenService
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityTokenServiceLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ITokenService?> {
    override operator fun invoke(): ITokenService? {
        // A KoinScopeComponent supplies its own scope, while any other component uses the root
        // scope of its Koin instance.
        val koin = if (this.component is KoinScopeComponent) (this.component as KoinScopeComponent).scope else component.getKoin().scopeRegistry.rootScope
        return koin.get<ITokenService>(qualifier, parameters)
    }
}
