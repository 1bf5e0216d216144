/*
 * Provides the GlobalEventBus registered in Koin, looked up in the Android component's scope when
 * invoked.
 */
package co.uk.dormefen.androidduo.main

import android.content.ComponentCallbacks
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityGlobalEventBusLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GlobalEventBus?> {
    override operator fun invoke(): GlobalEventBus? {
        val androidScope = this.callbacks.getKoinScope()
        // A null qualifier and null parameters select the unnamed definition with no injected
        // arguments.
        return androidScope.get<GlobalEventBus>(qualifier, parameters)
    }
}
