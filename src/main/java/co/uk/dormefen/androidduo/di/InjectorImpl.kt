/*
 * Implements Injector by resolving each requested class from the Koin instance returned by
 * AnalyticsUtils.
 */
package co.uk.dormefen.androidduo.di

import co.uk.dormefen.androidduo.analytics.AnalyticsUtils
import co.uk.dormefen.corecommon.Injector
import kotlin.reflect.KClass

class InjectorImpl : Injector {
    override fun <T : Any> inject(clazz: KClass<T>): T {
        return AnalyticsUtils.getKoin().get(clazz)
    }
}
