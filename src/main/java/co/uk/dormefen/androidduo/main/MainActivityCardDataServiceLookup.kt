/*
 * Resolves a CardDataService from the Koin scope of the given Android component each time it is
 * invoked, applying the optional qualifier and parameters captured at construction. Callers that
 * want a single instance must cache the result.
 */
package co.uk.dormefen.androidduo.main

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityCardDataServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CardDataService?> {
    override operator fun invoke(): CardDataService? {
        val androidScope = this.callbacks.getKoinScope()
        return androidScope.get<CardDataService>(qualifier, parameters)
    }
}
