/*
 * Supplies a SharedDataService through Koin whenever invoked, so callers can hold a function
 * instead of the instance. It mirrors the other ResultsViewModel providers except for the
 * requested type.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.androidduo.services.SharedDataService
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ResultsViewModelSharedDataServiceProvider(
    private val thisInject: KoinComponent,
private val qualifier: Qualifier?,
private val parameters: (() -> ParametersHolder)?
) : () -> SharedDataService {

    override fun invoke(): SharedDataService {

        // The scope choice decides which binding is found: a scoped component's own scope first,
        // otherwise the root.
        return if (thisInject is KoinScopeComponent) {
            thisInject.scope.get(SharedDataService::class, qualifier, parameters)
        } else {
            thisInject.getKoin().scopeRegistry.rootScope.get(SharedDataService::class, qualifier, parameters)
        }
    }
}
