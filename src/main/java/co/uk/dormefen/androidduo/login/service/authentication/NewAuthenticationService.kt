/*
 * Reads the signed-in user's email from the Amplify user attributes.
 */
package co.uk.dormefen.androidduo.login.service.authentication

import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.kotlin.core.Amplify
import org.koin.core.component.KoinComponent

class NewAuthenticationService : INewAuthService<String>, KoinComponent {
    override suspend fun getEmail(): String {
        val attributes: List<AuthUserAttribute> = Amplify.Auth.fetchUserAttributes()
        // first throws NoSuchElementException when no attribute has the key "email".
        return attributes.first { it.key.keyString == "email" }.value
    }
}
