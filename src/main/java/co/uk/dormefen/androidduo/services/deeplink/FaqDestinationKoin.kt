/*
 * Lazily resolves the FAQ deeplink handler through FaqDestinationKoinGetter on first read of
 * value, then caches it.
 */
package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class FaqDestinationKoin: KoinComponent {
    val value: FaqDeeplinkDestinationHandler? by lazy(KoinPlatformTools.defaultLazyMode(), FaqDestinationKoinGetter(this, null, null))
}
