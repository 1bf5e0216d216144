/*
 * Resolves AlertToDoService from the Koin scope of the given component, using the stored qualifier
 * and parameters. Nothing is looked up until the function is invoked, and each invoke performs the
 * lookup again.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.main.account.service.AlertToDoService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AlertToDoServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AlertToDoService {
    override fun invoke(): AlertToDoService {
        // Koin's get throws if no matching definition exists.
        return callbacks.getKoinScope().get(
            AlertToDoService::class,
            qualifier,
            parameters
        )
    }
}
