/*
 * Resolves PushNotificationService from the Koin scope of the given component, passing on the
 * stored qualifier and optional parameters. The lookup runs only when the function is invoked and
 * again on every invoke.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PushNotificationServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PushNotificationService {
    override fun invoke(): PushNotificationService {
        // Koin's get throws if no matching definition exists.
        return callbacks.getKoinScope().get(
            PushNotificationService::class,
            qualifier,
            parameters
        )
    }
}
