/*
 * Fetches an AlertToDoService from Koin each time it is invoked, using the scope tied to the given
 * Android component and the optional qualifier and parameters stored at construction. As a
 * no-argument function it can feed a lazy delegate.
 */
package co.uk.dormefen.androidduo.main

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.main.account.service.AlertToDoService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityAlertToDoServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AlertToDoService?> {
    override operator fun invoke(): AlertToDoService? {
        val androidScope = this.callbacks.getKoinScope()
        return androidScope.get<AlertToDoService>(qualifier, parameters)
    }
}
