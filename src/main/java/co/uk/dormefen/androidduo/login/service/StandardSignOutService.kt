/*
 * Signs the user out through Amplify Auth with the default sign-out options.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.services.ISignOutService
import com.amplifyframework.core.Amplify
import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StandardSignOutService : ISignOutService, KoinComponent {
    private val timestampRepo: IWriteTimestampRepo by inject()

    override fun signOut(onSignOut: () -> Unit, isGlobalSignOut: Boolean) {
        Amplify.Auth.signOut {
            // The timestamp is reset to 0 before onSignOut runs, so it is already cleared by the
            // time the callback executes.
            timestampRepo.set(0)
            onSignOut()
        }
    }
}
