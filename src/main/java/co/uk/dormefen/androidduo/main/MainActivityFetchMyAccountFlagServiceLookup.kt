/*
 * Fetches an IFetchMyAccountFlagService through Koin whenever it is invoked. It finds the scope
 * for the Android component it holds, then asks that scope for the service with the stored
 * qualifier and parameters, both of which may be null.
 */
package co.uk.dormefen.androidduo.main

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.main.account.service.IFetchMyAccountFlagService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityFetchMyAccountFlagServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<IFetchMyAccountFlagService?> {
    override operator fun invoke(): IFetchMyAccountFlagService? {
        val androidScope = this.callbacks.getKoinScope()
        return androidScope.get<IFetchMyAccountFlagService>(qualifier, parameters)
    }
}
