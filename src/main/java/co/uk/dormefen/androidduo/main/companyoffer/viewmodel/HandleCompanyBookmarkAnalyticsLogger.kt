/*
 * Holds an IAnalyticsLogger fetched from the global Koin instance on the first read of value.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import com.dormefen.kmmlumberjack.IAnalyticsLogger

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/**
 * Internal Koin wrapper class for getting IAnalyticsLogger instance.
 */
private class HandleCompanyBookmarkAnalyticsLogger : KoinComponent {
    /**
     * Later reads reuse the first result, and Koin must be started before that first read.
     */
    val value: IAnalyticsLogger by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().get<IAnalyticsLogger>()
    }
}
