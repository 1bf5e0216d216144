/*
 * Lazily resolves an IAmplitudeExpFetchService on the first read of value, through the lookup
 * bound to this component with no qualifier or parameters. Later reads reuse that result.
 */
package co.uk.dormefen.androidduo.main

import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpFetchService
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class MainActivityAmplitudeExpFetchServiceInjector : KoinComponent {
    val value : IAmplitudeExpFetchService? by lazy(
        KoinPlatformTools.defaultLazyMode(),
        MainActivityAmplitudeExpFetchServiceLookup(this, null, null)
    )
}
