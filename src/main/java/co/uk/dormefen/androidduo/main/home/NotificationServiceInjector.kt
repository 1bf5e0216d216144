/*
 * Provides a NotificationService from Koin as a deferred no-argument function, so resolution
 * happens only when it is called.
 */
package co.uk.dormefen.androidduo.main.home

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.notification.service.NotificationService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NotificationServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NotificationService {
    /**
     * Each invocation reads the Koin scope of callbacks afresh and forwards the optional qualifier
     * and parameters to it.
     */
    override fun invoke(): NotificationService {
        val scope = callbacks.getKoinScope()
        val qualifier = qualifier
        val parameters = parameters
        return scope.get(
            NotificationService::class,
            qualifier,
            parameters,
        )
    }
}
