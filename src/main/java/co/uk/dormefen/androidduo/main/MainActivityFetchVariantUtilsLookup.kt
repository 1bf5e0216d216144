/*
 * Resolves FetchVariantUtils from Koin on demand.
 */
package co.uk.dormefen.androidduo.main

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.utils.FetchVariantUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityFetchVariantUtilsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FetchVariantUtils?> {
    override operator fun invoke(): FetchVariantUtils? {
        // Each call repeats the lookup against the component's scope with the stored qualifier and
        // parameters, so whether a fresh instance comes back depends on how the definition is
        // declared in Koin.
        val androidScope = this.callbacks.getKoinScope()
        return androidScope.get<FetchVariantUtils>(qualifier, parameters)
    }
}
