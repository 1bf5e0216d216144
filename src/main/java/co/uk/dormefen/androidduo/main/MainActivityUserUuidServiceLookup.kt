/*
 * Resolves a UserUuidService from the Koin scope of the supplied Android component on every
 * invocation, with the optional qualifier and parameters fixed when the lookup is built. As a
 * zero-argument function it can back a lazy property.
 */
package co.uk.dormefen.androidduo.main

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.services.UserUuidService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityUserUuidServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UserUuidService?> {
    override operator fun invoke(): UserUuidService? {
        val androidScope = this.callbacks.getKoinScope()
        return androidScope.get<UserUuidService>(qualifier, parameters)
    }
}
