package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/*
 * Class: CategoryPageDestinationKoin
 *
 * Responsibilities:
 *   Lazily retrieve the SearchDeeplinkDestinationHandler instance from Koin
 *
 * Collaborators:
 *   SearchDeeplinkDestinationHandler
 */
class CategoryPageDestinationKoin: KoinComponent {
    /**
     * Resolved on first read of value, not at construction. It uses no qualifier or parameters and
     * the platform's default lazy lock mode.
     */
    val value: SearchDeeplinkDestinationHandler? by lazy(KoinPlatformTools.defaultLazyMode(), CategoryPageDestinationKoinGetter(this, null, null))
}
