/*
 * Resolves a CardDataService from Koin through a no-argument function, so callers can postpone the
 * lookup until they invoke it.
 */
package co.uk.dormefen.androidduo.main.home

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CardDataServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CardDataService {
    /**
     * Each call reads the current Koin scope of callbacks; a null qualifier selects the
     * unqualified definition.
     */
    override fun invoke(): CardDataService {
        val scope = callbacks.getKoinScope()
        val qualifier = qualifier
        val parameters = parameters
        return scope.get(
            CardDataService::class,
            qualifier,
            parameters,
        )
    }
}
