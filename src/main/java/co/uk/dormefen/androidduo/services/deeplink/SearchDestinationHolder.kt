/*
 * Gives value a SearchDeeplinkDestinationHandler, looked up by SearchDestinationResolver on first
 * read, then reused.
 */
package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class SearchDestinationHolder : KoinComponent {
    val value: SearchDeeplinkDestinationHandler by lazy(
        KoinPlatformTools.defaultLazyMode(),
        SearchDestinationResolver(this, null, null),
    )
}
