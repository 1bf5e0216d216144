/*
 * Resolves ChatIntentProvider from the Koin scope of the given component with the stored qualifier
 * and parameters. The lookup runs only when the function is invoked.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatIntentProviderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChatIntentProvider {

    override fun invoke(): ChatIntentProvider {
        // Koin's get throws if no matching definition exists.
        return callbacks.getKoinScope().get(
            ChatIntentProvider::class,
            qualifier,
            parameters
        )
    }
}
