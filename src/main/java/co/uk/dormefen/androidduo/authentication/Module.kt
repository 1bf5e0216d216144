/*
 * Registers TokenRetriever in Koin as a single instance, resolvable through ITokenRetriever.
 */
package co.uk.dormefen.androidduo.authentication

import co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever
import org.koin.dsl.bind
import org.koin.dsl.module

val sharedAuthModule = module {
    single { TokenRetriever() } bind ITokenRetriever::class
}
