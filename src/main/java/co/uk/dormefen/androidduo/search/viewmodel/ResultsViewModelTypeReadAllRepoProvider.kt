/*
 * Provides ITypeReadAllRepo from Koin as a function, resolving it at call time rather than when
 * the provider is built.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.androidduo.repository.ITypeReadAllRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ResultsViewModelTypeReadAllRepoProvider(
    private val thisInject: KoinComponent,
private val qualifier: Qualifier?,
private val parameters: (() -> ParametersHolder)?
) : () -> ITypeReadAllRepo {

    override fun invoke(): ITypeReadAllRepo {

        return if (thisInject is KoinScopeComponent) {
            thisInject.scope.get(ITypeReadAllRepo::class, qualifier, parameters)
        } else {
            // Non-scoped components read the global root scope through their Koin instance.
            thisInject.getKoin().scopeRegistry.rootScope.get(ITypeReadAllRepo::class, qualifier, parameters)
        }
    }
}
