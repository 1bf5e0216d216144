/*
 * Resolves CardPaymentService from the Koin scope of the given component with the stored qualifier
 * and parameters. The lookup runs only when the function is invoked and again on every invoke.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPaymentService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CardPaymentServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CardPaymentService {
    override fun invoke(): CardPaymentService {
        // Koin's get throws if no matching definition exists.
        return callbacks.getKoinScope().get(
            CardPaymentService::class,
            qualifier,
            parameters
        )
    }
}
