/*
 * Lazily resolves the company deeplink handler through CompanyDestinationKoinGetter on first read
 * of value, then keeps returning that instance.
 */
package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class CompanyDestinationKoin: KoinComponent {
    val value: CompanyDeeplinkDestinationHandler? by lazy(KoinPlatformTools.defaultLazyMode(), CompanyDestinationKoinGetter(this, null, null))
}
