/*
 * Lazily resolves an ITokenService through the matching lookup on the first read of value, with no
 * qualifier or parameters, and keeps it for later reads.
 */
package co.uk.dormefen.androidduo.main

import co.uk.dormefen.networkv4.services.ITokenService
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class MainActivityTokenServiceInjector : KoinComponent {
    val value : ITokenService? by lazy(
        KoinPlatformTools.defaultLazyMode(),
        MainActivityTokenServiceLookup(this, null, null)
    )
}
