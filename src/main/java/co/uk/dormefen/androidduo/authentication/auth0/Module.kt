/*
 * Koin module that wires Auth0 sign-in: one Auth0 account built from a looked-up client id and a
 * domain string resource, an API client over it, and a credentials manager over shared-preferences
 * storage. The login, token, logout and initialiser services are bound to the app's interfaces, so
 * callers inject them by interface.
 */
package co.uk.dormefen.androidduo.authentication.auth0

import android.content.Context
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.authentication.AuthType
import co.uk.dormefen.androidduo.authentication.IAuthInitialiser
import co.uk.dormefen.androidduo.authentication.ILoginService
import co.uk.dormefen.androidduo.authentication.ILogoutService
import co.uk.dormefen.androidduo.services.IObfuscatedKeyService
import co.uk.dormefen.networkv4.services.ITokenService
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.dsl.bind
import org.koin.dsl.module

val Auth0Module = module {
    single<AuthType> { AuthType.AUTH0 }

    // get() resolves an Android Context, so Koin must have one registered before this single is
    // first requested.
    single<Auth0> { buildAccount(get()) }

    single<AuthenticationAPIClient> { AuthenticationAPIClient(get()) }

    single<SharedPreferencesStorage> { SharedPreferencesStorage(context = get()) }

    // The explicit type argument resolves the SharedPreferencesStorage single above.
    single<SecureCredentialsManager> {
        SecureCredentialsManager(
            context = get(),
            apiClient = get(),
            storage = get<SharedPreferencesStorage>()
        )
    }

    // One instance serves requests for both Auth0Initialiser and IAuthInitialiser.
    single<Auth0Initialiser> { Auth0Initialiser() } bind IAuthInitialiser::class

    single { Auth0LoginService() } bind ILoginService::class
    single { Auth0TokenService() } bind ITokenService::class

    single { Auth0LogoutService() } bind ILogoutService::class
}

// The client id comes from the obfuscated key service, the domain from resources.
private fun buildAccount(context: Context): Auth0 {
    // An anonymous KoinComponent lets this top-level function use inject(). The lazy value
    // resolves immediately, when getKey is called.
    val clientId = object : KoinComponent {
        val value: IObfuscatedKeyService by inject()
    }.value.getKey(Auth0ClientIdKey)
    return Auth0(
        clientId = clientId,
        domain = context.getString(R.string.AUTH0_DOMAIN),
    )
}
