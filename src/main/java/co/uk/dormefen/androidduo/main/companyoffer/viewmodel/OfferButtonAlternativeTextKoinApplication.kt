package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import android.app.Application

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/**
 * Internal Koin wrapper class for getting Application instance.
 */
private class OfferButtonAlternativeTextKoinApplication : KoinComponent {
    /**
     * The Application is resolved on first read, not at construction, using the platform's default
     * lazy thread-safety mode.
     */
    val value: Application by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().get<Application>()
    }
}
