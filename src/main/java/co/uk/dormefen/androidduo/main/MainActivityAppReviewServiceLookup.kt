/*
 * Supplies an AppReviewService resolved from Koin, acting as a no-argument function that can back
 * a lazy delegate.
 */
package co.uk.dormefen.androidduo.main

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.main.appreview.service.AppReviewService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityAppReviewServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppReviewService?> {
    override operator fun invoke(): AppReviewService? {
        // The scope is taken from the component callbacks object, so the service comes from that
        // component's Koin scope rather than one chosen here.
        val androidScope = this.callbacks.getKoinScope()
        return androidScope.get<AppReviewService>(qualifier, parameters)
    }
}
