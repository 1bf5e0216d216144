/*
 * Gives access to a Koin-provided TokenScopeService through a KoinComponent holder.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.networkv4.services.TokenScopeService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UnauthenticatedTokenScopeServiceHolder : KoinComponent {
    /**
     * The lazy inject() delegate resolves the service without a qualifier on first read.
     */
    val value: TokenScopeService by inject()
}
