/*
 * Builds the GET request for the user path: the host comes from the environment and brand, and the
 * headers carry the token, host, client type and brand.
 */
package co.uk.dormefen.kmmkonnect.identity

import co.uk.dormefen.kmmkonnect.configuration.CommonHeaders
import co.uk.dormefen.kmmkonnect.configuration.toPair
import co.uk.dormefen.networkfoundation.Requestable
import io.ktor.http.HttpMethod

object IdentityRequests {
    fun user(token: String, env: IdentityEnvironment, brand: Brand): Requestable = object :
        Requestable {
        override val url: String
            get() = (env to brand).getBaseUrl()
        override val header: Map<String, String>
            get() = mapOf(
                CommonHeaders.contentType().toPair(),
                CommonHeaders.accept().toPair(),
                CommonHeaders.authorization(token).toPair(),
                CommonHeaders.host(url).toPair(),
                CommonHeaders.clientType().toPair(),
                CommonHeaders.brandType(brand).toPair()
            )
        override val httpMethod: HttpMethod
            get() = HttpMethod.Get
        override val path: String
            get() = "user"
    }
}
