/*
 * Koin module wiring Cognito authentication: each service is a singleton that bind also exposes
 * under its shared auth interface.
 */
package co.uk.dormefen.androidduo.authentication.cognito

import co.uk.dormefen.androidduo.authentication.AuthType
import co.uk.dormefen.androidduo.authentication.IAuthInitialiser
import co.uk.dormefen.androidduo.authentication.ILoginService
import co.uk.dormefen.androidduo.authentication.ILogoutService
import co.uk.dormefen.networkv4.services.ITokenService

import org.koin.dsl.bind
import org.koin.dsl.module

val CognitoModule = module {
    // The enum value itself is registered, so AuthType resolves to COGNITO wherever this module
    // loads.
    single {
        AuthType.COGNITO
    }
    single {
        CognitoInitialiser()
    } bind IAuthInitialiser::class

    single {
        CognitoLoginService()
    } bind ILoginService::class

    single {
        CognitoTokenService()
    } bind ITokenService::class

    single {
        CognitoLogoutService()
    } bind ILogoutService::class
}
