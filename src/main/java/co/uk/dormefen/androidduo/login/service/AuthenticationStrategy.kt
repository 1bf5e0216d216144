/*
 * Picks, at call time, which Koin-registered implementation backs each authentication-related
 * interface. Sign-out depends on the picker's strategy. Token retrieval depends first on whether
 * the user is an Auth0 user and then on the current token scope, while token validation depends on
 * the token scope alone. The remaining getters resolve one fixed qualifier each. Every lookup goes
 * through getKoinInstance, so each call re-reads the current strategy and scope rather than
 * keeping an earlier choice.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.login.service.authentication.AuthenticationService
import co.uk.dormefen.androidduo.login.service.authentication.INewAuthService
import co.uk.dormefen.androidduo.login.service.authentication.NewAuthenticationService
import co.uk.dormefen.androidduo.login.service.authentication.TokenServiceImpl
import co.uk.dormefen.androidduo.services.AuthenticationTypeService
import co.uk.dormefen.androidduo.services.ISignOutService
import co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever
import co.uk.dormefen.networkv4.services.TokenScopeService

import com.dormefen.kmmidentikit.services.IAuthService

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named

class AuthenticationStrategy: KoinComponent {
    private val strategyPicker: IStrategyPickerService by inject()
    private val authenticationTypeService: AuthenticationTypeService by inject()

    fun getSignOutService(): ISignOutService {
        return when (strategyPicker.strategy) {
            AuthStrategy.STANDARD -> { getKoinInstance(TypeQualifier(StandardSignOutService::class)) }
            AuthStrategy.NEW -> { getKoinInstance(TypeQualifier(SignOutService::class)) }
        }
    }

    fun getTokenService(): ITokenRetriever {
        // Auth0 users skip the scope check entirely and get the unqualified ITokenRetriever
        // binding.
        if (authenticationTypeService.isAuth0User()) {
            return getKoinInstance()
        }

        // Only the registration scope selects the binding named "LegacyTokenService"; any other
        // scope value falls back to TokenServiceImpl.
        return when (getKoinInstance<TokenScopeService>().getTokenScope()) {
            TokenScopeService.REGISTRATION_SCOPE -> getKoinInstance(
                named("LegacyTokenService"))
            else -> getKoinInstance(TypeQualifier(TokenServiceImpl::class))
        }
    }

    /**
     * Follows the same scope split as getTokenService but has no Auth0 check, so an Auth0 user in
     * registration scope still gets LegacyTokenValidationService.
     */
    fun getTokenValidationService(): ITokenValidationService =
        when (getKoinInstance<TokenScopeService>().getTokenScope()) {
            TokenScopeService.REGISTRATION_SCOPE -> {
                getKoinInstance(TypeQualifier(LegacyTokenValidationService::class))
            }
            else ->
                getKoinInstance(TypeQualifier(TokenValidationService::class))

        }

    /**
     * These getters ignore both strategy and scope.
     */
    fun getAuthService(): IAuthService<String> =
        getKoinInstance(TypeQualifier(AuthenticationService::class))

    fun getNewAuthService(): INewAuthService<String> =
        getKoinInstance(TypeQualifier(NewAuthenticationService::class))

    fun getUserProfileService(): IUserProfileService =
        getKoinInstance(TypeQualifier(UserProfileService::class))

    fun getAuthStatusService(): IAuthStatusService =
        getKoinInstance(TypeQualifier(AuthStatusService::class))

    // Resolves a dependency through a short-lived KoinComponent so the qualifier can be picked at runtime.
    private inline fun <reified T : Any> getKoinInstance(qualifier: Qualifier? = null): T {
        // The lazy value is read straight away, so the lookup runs here and a missing binding
        // fails at this call rather than later.
        return object : KoinComponent {
            val value: T by inject(qualifier)
        }.value
    }
}
