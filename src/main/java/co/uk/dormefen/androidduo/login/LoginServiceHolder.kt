/*
 * Gives access to the Koin-provided ILoginService through a KoinComponent holder.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.androidduo.authentication.ILoginService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginServiceHolder : KoinComponent {
    /**
     * The lazy inject() delegate resolves the service on first access.
     */
    val value: ILoginService by inject()
}
