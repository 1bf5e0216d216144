/*
 * Looks up an IAnalyticsLogger in Koin on every invocation rather than caching it. The scope comes
 * from the Android component passed in, and the nullable qualifier and parameters go unchanged to
 * the get call.
 */
package co.uk.dormefen.androidduo.main

import android.content.ComponentCallbacks
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityAnalyticsLoggerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<IAnalyticsLogger?> {
    override operator fun invoke(): IAnalyticsLogger? {
        val androidScope = this.callbacks.getKoinScope()
        return androidScope.get<IAnalyticsLogger>(qualifier, parameters)
    }
}
