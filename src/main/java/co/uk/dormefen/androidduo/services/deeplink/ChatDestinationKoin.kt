/*
 * Lazily resolves the chat deeplink handler through ChatDestinationKoinGetter, with no qualifier
 * or parameters, on first read of value.
 */
package co.uk.dormefen.androidduo.services.deeplink

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class ChatDestinationKoin: KoinComponent {
    val value: ChatDeeplinkDestinationHandler? by lazy(KoinPlatformTools.defaultLazyMode(), ChatDestinationKoinGetter(this, null, null))
}
