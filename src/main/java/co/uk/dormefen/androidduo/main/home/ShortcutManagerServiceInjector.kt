/*
 * Resolves a ShortcutManagerService from Koin as a no-argument function, so the lookup runs only
 * when it is invoked.
 */
package co.uk.dormefen.androidduo.main.home

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShortcutManagerServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ShortcutManagerService {
    /**
     * The Koin scope is looked up from callbacks at every call; a null qualifier or parameters
     * means none are applied.
     */
    override fun invoke(): ShortcutManagerService {
        val scope = callbacks.getKoinScope()
        val qualifier = qualifier
        val parameters = parameters
        return scope.get(
            ShortcutManagerService::class,
            qualifier,
            parameters,
        )
    }
}
