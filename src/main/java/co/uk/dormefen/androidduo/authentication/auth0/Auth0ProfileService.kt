/*
 * Fetches the signed-in user's profile from the Auth0 authentication API and hands it to the
 * caller as app profile data. getProfile blocks the calling thread until stored credentials
 * arrive, then starts an asynchronous userInfo request with the access token. Its callback
 * converts the result with toUserProfileData or reports failure without detail.
 */
package co.uk.dormefen.androidduo.authentication.auth0

import co.uk.dormefen.androidduo.authentication.IProfileService
import co.uk.dormefen.androidduo.login.UserProfileData
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.result.UserProfile
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Auth0ProfileService : IProfileService, KoinComponent {
    override fun getProfile(
        onSuccess: (UserProfileData) -> Unit,
        onFailure: () -> Unit
    ) {
        // runBlocking bridges the suspending awaitCredentials. If obtaining credentials throws,
        // the exception leaves getProfile instead of reaching onFailure.
        runBlocking {
            val authClient: AuthenticationAPIClient by inject()
            val credentialsManager: SecureCredentialsManager by inject()
            val credentials = credentialsManager.awaitCredentials()
            val userProfileCallback = object : Callback<UserProfile, AuthenticationException> {
                override fun onSuccess(result: UserProfile) {
                    onSuccess(result.toUserProfileData())
                }

                override fun onFailure(error: AuthenticationException) {
                    onFailure()
                }

            }
            authClient
                .userInfo(credentials.accessToken)
                .start(userProfileCallback)
        }
    }
}
