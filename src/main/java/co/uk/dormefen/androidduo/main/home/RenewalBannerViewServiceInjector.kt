/*
 * Exposes RenewalBannerViewService resolution from Koin as a no-argument function, letting callers
 * defer the lookup to first use.
 */
package co.uk.dormefen.androidduo.main.home

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerViewService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RenewalBannerViewServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RenewalBannerViewService {
    /**
     * The scope comes from callbacks on each call. Whether repeated calls return one instance
     * depends on how Koin registers the type.
     */
    override fun invoke(): RenewalBannerViewService {
        val scope = callbacks.getKoinScope()
        val qualifier = qualifier
        val parameters = parameters
        return scope.get(
            RenewalBannerViewService::class,
            qualifier,
            parameters,
        )
    }
}
