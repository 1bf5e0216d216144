/*
 * Gives value a MyAccountDeeplinkDestinationHandler, looked up by
 * MarketingPreferencesDestinationResolver on first read in Koin's default lazy mode, then reused.
 */
package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class MarketingPreferencesDestinationHolder : KoinComponent {
    val value: MyAccountDeeplinkDestinationHandler by lazy(
        KoinPlatformTools.defaultLazyMode(),
        MarketingPreferencesDestinationResolver(this, null, null),
    )
}
