/*
 * Resolves the IFlagProvider interface from the Koin scope of the given component with the stored
 * qualifier and parameters. The lookup runs only when the function is invoked.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.ComponentCallbacks
import co.uk.dormefen.kmmflagkit.IFlagProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FlagProviderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IFlagProvider {

    override fun invoke(): IFlagProvider {
        // Koin's get throws if no definition is bound to the interface.
        return callbacks.getKoinScope().get(
            IFlagProvider::class,
            qualifier,
            parameters
        )
    }
}
