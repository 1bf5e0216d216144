/*
 * Gives value an OfferDeeplinkDestinationHandler, looked up by FlexibleDestinationResolver on
 * first read, then reused.
 */
package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class FlexibleDestinationHolder : KoinComponent {
    val value: OfferDeeplinkDestinationHandler by lazy(
        KoinPlatformTools.defaultLazyMode(),
        FlexibleDestinationResolver(this, null, null),
    )
}
