/*
 * Resolves a ShortcutManagerService from Koin each time it is called, using the scope bound to the
 * Android component it was given.
 */
package co.uk.dormefen.androidduo.main

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityShortcutManagerServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ShortcutManagerService?> {
    override operator fun invoke(): ShortcutManagerService? {
        val androidScope = this.callbacks.getKoinScope()
        // Any qualifier or parameters captured at construction are forwarded unchanged.
        return androidScope.get<ShortcutManagerService>(qualifier, parameters)
    }
}
