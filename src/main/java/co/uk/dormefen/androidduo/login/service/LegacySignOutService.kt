/*
 * Signs out locally by overwriting the written token with an empty string and the timestamp with
 * zero through two injected repositories, then runs the caller's callback.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.services.ISignOutService
import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import com.dormefen.kmmidentikit.repos.IWriteTokenRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LegacySignOutService : ISignOutService, KoinComponent {
    private val tokenService: IWriteTokenRepo by inject()
    private val timestampRepo: IWriteTimestampRepo by inject()

    override fun signOut(onSignOut: () -> Unit, isGlobalSignOut: Boolean) {
        tokenService.set("")
        timestampRepo.set(0L)
        // The callback runs only after both writes, so anything it triggers reads the new values.
        onSignOut()
    }
}
