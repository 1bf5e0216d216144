/*
 * Wraps an IAnalyticsLogger lookup as a function value, so resolution happens when it is invoked
 * rather than when it is constructed.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import com.dormefen.kmmlumberjack.IAnalyticsLogger

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Internal Koin wrapper class for IAnalyticsLogger.
 */
private class AnalyticsLoggerProvider(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) :
    () -> IAnalyticsLogger {
    /**
     * A null qualifier asks for the unqualified definition; the scope used follows the component
     * type, and nothing is cached between calls.
     */
    override fun invoke(): IAnalyticsLogger {
        return if (component is KoinScopeComponent) component.scope.get<IAnalyticsLogger>(qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<IAnalyticsLogger>(qualifier, parameters)
    }
}
