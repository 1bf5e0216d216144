/*
 * Gives a Context that is fetched from Koin on the first read of value. It uses the component's
 * own scope when there is one and the root scope otherwise.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

/**
 * Koin context holder.
 */
internal class KoinContextHolder : KoinComponent {
    val value: Context by lazy(KoinPlatformTools.defaultLazyMode()) {
        val scope =
            if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope
        scope.get()
    }
}
