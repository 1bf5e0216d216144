/*
 * Signs the user out through Amplify Auth, either on this device only or globally when
 * isGlobalSignOut is true. In both paths, inside Amplify's completion callback, the caller's
 * callback runs first and the timestamp repository is then set to 0.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.services.ISignOutService
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.core.Amplify
import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignOutService : ISignOutService, KoinComponent {
    private val timestampRepo: IWriteTimestampRepo by inject()

    override fun signOut(onSignOut: () -> Unit, isGlobalSignOut: Boolean) {
        if (isGlobalSignOut) {
            doGlobalSignOut {
                onSignOut()
                timestampRepo.set(0)
            }
        }
        else Amplify.Auth.signOut {
            onSignOut()
            timestampRepo.set(0)
        }
    }

    /**
     * Builds options with globalSignOut(true) and hands the completion straight on to Amplify.
     */
    private fun doGlobalSignOut(onSignOut: () -> Unit) {
        val options: AuthSignOutOptions = AuthSignOutOptions.builder()
            .globalSignOut(true)
            .build()
        Amplify.Auth.signOut(options) { onSignOut() }
    }
}
