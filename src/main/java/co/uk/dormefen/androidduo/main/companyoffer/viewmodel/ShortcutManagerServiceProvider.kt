/*
 * Resolves ShortcutManagerService lazily: constructing this wrapper does no lookup, and invoking
 * it fetches the service from Koin.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.androidduo.services.ShortcutManagerService

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Internal Koin wrapper class for ShortcutManagerService.
 */
private class ShortcutManagerServiceProvider(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) :
    () -> ShortcutManagerService {
    /**
     * Scope-aware components resolve inside their own scope, plain KoinComponent instances go to
     * the global root scope, and an unregistered type throws.
     */
    override fun invoke(): ShortcutManagerService {
        return if (component is KoinScopeComponent) component.scope.get<ShortcutManagerService>(qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ShortcutManagerService>(qualifier, parameters)
    }
}
